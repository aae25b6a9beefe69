/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class VariableSequenceHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Variable value[] = null;

  public VariableSequenceHolder ()
  {
  }

  public VariableSequenceHolder (cwdbg.Variable[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.VariableSequenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.VariableSequenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.VariableSequenceHelper.type ();
  }

}
