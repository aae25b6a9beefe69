/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class Instruction implements org.omg.CORBA.portable.IDLEntity
{
  public cwdbg.Address addr = null;
  public String function = null;
  public int offset = (int)0;
  public String opcode = null;
  public String args = null;

  public Instruction ()
  {
  } // ctor

  public Instruction (cwdbg.Address _addr, String _function, int _offset, String _opcode, String _args)
  {
    addr = _addr;
    function = _function;
    offset = _offset;
    opcode = _opcode;
    args = _args;
  } // ctor

} // class Instruction
