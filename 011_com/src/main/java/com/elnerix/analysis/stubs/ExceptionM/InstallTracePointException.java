/*
 * IDL user exception whose only payload is the public msg string. The superclass message is the
 * repository id, plus a reason when one is given.
 */
package com.elnerix.analysis.stubs.ExceptionM;


/**
 * IDL exception InstallTracePointException.
 */
public final class InstallTracePointException extends org.omg.CORBA.UserException
{
  public String msg = null;

  public InstallTracePointException ()
  {
    super(InstallTracePointExceptionHelper.id());
  } // ctor

  public InstallTracePointException (String _msg)
  {
    super(InstallTracePointExceptionHelper.id());
    msg = _msg;
  } // ctor

  public InstallTracePointException (String $reason, String _msg)
  {
    // Two spaces separate the id and the reason.
    super(InstallTracePointExceptionHelper.id() + "  " + $reason);
    msg = _msg;
  } // ctor

} // class InstallTracePointException
