/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class Frame implements org.omg.CORBA.portable.IDLEntity
{
  public cwdbg.SourceLocation loc = null;
  public cwdbg.Address framePtr = null;

  public Frame ()
  {
  } // ctor

  public Frame (cwdbg.SourceLocation _loc, cwdbg.Address _framePtr)
  {
    loc = _loc;
    framePtr = _framePtr;
  } // ctor

} // class Frame
