/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class InstructionSetExpertHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.InstructionSetExpert value = null;

  public InstructionSetExpertHolder ()
  {
  }

  public InstructionSetExpertHolder (cwdbg.InstructionSetExpert initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.InstructionSetExpertHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.InstructionSetExpertHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.InstructionSetExpertHelper.type ();
  }

}
