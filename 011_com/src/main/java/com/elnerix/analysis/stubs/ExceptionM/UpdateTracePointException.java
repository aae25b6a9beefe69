/*
 * IDL user exception with one public msg field. The constructors set the superclass message to
 * UpdateTracePointExceptionHelper's repository id, optionally followed by a reason.
 */
package com.elnerix.analysis.stubs.ExceptionM;


/**
 * IDL exception UpdateTracePointException.
 */
public final class UpdateTracePointException extends org.omg.CORBA.UserException
{
  public String msg = null;

  public UpdateTracePointException ()
  {
    super(UpdateTracePointExceptionHelper.id());
  } // ctor

  public UpdateTracePointException (String _msg)
  {
    super(UpdateTracePointExceptionHelper.id());
    // msg is kept separate from the superclass message.
    msg = _msg;
  } // ctor

  public UpdateTracePointException (String $reason, String _msg)
  {
    super(UpdateTracePointExceptionHelper.id() + "  " + $reason);
    msg = _msg;
  } // ctor

} // class UpdateTracePointException
