/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class MixedInstruction implements org.omg.CORBA.portable.IDLEntity
{
  public String file = null;
  public int lineNum = (int)0;
  public String sourceLine = null;
  public cwdbg.Instruction instructions[] = null;

  public MixedInstruction ()
  {
  } // ctor

  public MixedInstruction (String _file, int _lineNum, String _sourceLine, cwdbg.Instruction[] _instructions)
  {
    file = _file;
    lineNum = _lineNum;
    sourceLine = _sourceLine;
    instructions = _instructions;
  } // ctor

} // class MixedInstruction
