/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class HaltGroupException extends org.omg.CORBA.UserException
{
  public cwdbg.Systems.DebugGroup haltGroup = null;

  public HaltGroupException ()
  {
    super(HaltGroupExceptionHelper.id());
  } // ctor

  public HaltGroupException (cwdbg.Systems.DebugGroup _haltGroup)
  {
    super(HaltGroupExceptionHelper.id());
    haltGroup = _haltGroup;
  } // ctor


  public HaltGroupException (String $reason, cwdbg.Systems.DebugGroup _haltGroup)
  {
    super(HaltGroupExceptionHelper.id() + "  " + $reason);
    haltGroup = _haltGroup;
  } // ctor

} // class HaltGroupException
