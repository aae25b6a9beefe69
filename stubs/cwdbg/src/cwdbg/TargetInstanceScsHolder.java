/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class TargetInstanceScsHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.TargetInstanceScs value = null;

  public TargetInstanceScsHolder ()
  {
  }

  public TargetInstanceScsHolder (cwdbg.TargetInstanceScs initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.TargetInstanceScsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.TargetInstanceScsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.TargetInstanceScsHelper.type ();
  }

}
