/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class LocalVariableContextHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.LocalVariableContext value = null;

  public LocalVariableContextHolder ()
  {
  }

  public LocalVariableContextHolder (cwdbg.LocalVariableContext initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.LocalVariableContextHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.LocalVariableContextHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.LocalVariableContextHelper.type ();
  }

}
