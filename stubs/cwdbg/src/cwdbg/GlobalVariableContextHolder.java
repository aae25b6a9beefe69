/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class GlobalVariableContextHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.GlobalVariableContext value = null;

  public GlobalVariableContextHolder ()
  {
  }

  public GlobalVariableContextHolder (cwdbg.GlobalVariableContext initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.GlobalVariableContextHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.GlobalVariableContextHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.GlobalVariableContextHelper.type ();
  }

}
