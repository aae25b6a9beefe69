/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class MixedInstructionSequenceHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.MixedInstruction value[] = null;

  public MixedInstructionSequenceHolder ()
  {
  }

  public MixedInstructionSequenceHolder (cwdbg.MixedInstruction[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.MixedInstructionSequenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.MixedInstructionSequenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.MixedInstructionSequenceHelper.type ();
  }

}
