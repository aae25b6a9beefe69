/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class InstructionSequenceHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Instruction value[] = null;

  public InstructionSequenceHolder ()
  {
  }

  public InstructionSequenceHolder (cwdbg.Instruction[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.InstructionSequenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.InstructionSequenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.InstructionSequenceHelper.type ();
  }

}
