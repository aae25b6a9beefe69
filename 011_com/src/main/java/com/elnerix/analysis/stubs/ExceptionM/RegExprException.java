/*
 * IDL user exception whose data is the public msg string, null until a constructor or the helper's
 * read sets it.
 */
package com.elnerix.analysis.stubs.ExceptionM;


/**
 * IDL exception RegExprException.
 */
public final class RegExprException extends org.omg.CORBA.UserException
{
  public String msg = null;

  public RegExprException ()
  {
    super(RegExprExceptionHelper.id());
  } // ctor

  public RegExprException (String _msg)
  {
    super(RegExprExceptionHelper.id());
    msg = _msg;
  } // ctor

  public RegExprException (String $reason, String _msg)
  {
    // The message becomes the id, two spaces, then the reason.
    super(RegExprExceptionHelper.id() + "  " + $reason);
    msg = _msg;
  } // ctor

} // class RegExprException
