/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class TargetHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Target value = null;

  public TargetHolder ()
  {
  }

  public TargetHolder (cwdbg.Target initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.TargetHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.TargetHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.TargetHelper.type ();
  }

}
