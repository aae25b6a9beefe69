/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ELocationKindHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ELocationKind value = null;

  public ELocationKindHolder ()
  {
  }

  public ELocationKindHolder (cwdbg.ELocationKind initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ELocationKindHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ELocationKindHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ELocationKindHelper.type ();
  }

}
