/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class EFormatHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.EFormat value = null;

  public EFormatHolder ()
  {
  }

  public EFormatHolder (cwdbg.EFormat initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.EFormatHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.EFormatHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.EFormatHelper.type ();
  }

}
