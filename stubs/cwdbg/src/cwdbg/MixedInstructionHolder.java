/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class MixedInstructionHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.MixedInstruction value = null;

  public MixedInstructionHolder ()
  {
  }

  public MixedInstructionHolder (cwdbg.MixedInstruction initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.MixedInstructionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.MixedInstructionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.MixedInstructionHelper.type ();
  }

}
