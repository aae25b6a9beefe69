/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class VariableHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Variable value = null;

  public VariableHolder ()
  {
  }

  public VariableHolder (cwdbg.Variable initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.VariableHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.VariableHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.VariableHelper.type ();
  }

}
