/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class InstructionHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Instruction value = null;

  public InstructionHolder ()
  {
  }

  public InstructionHolder (cwdbg.Instruction initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.InstructionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.InstructionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.InstructionHelper.type ();
  }

}
