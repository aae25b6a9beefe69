/*
 * IDL exception holding one public msg string, which is set or left null depending on the
 * constructor.
 */
package com.elnerix.analysis.stubs.ExceptionM;


/**
 * IDL exception FindObjectException.
 */
public final class FindObjectException extends org.omg.CORBA.UserException
{
  public String msg = null;

  public FindObjectException ()
  {
    // This form is used by the helper's read, which then fills msg from the stream.
    super(FindObjectExceptionHelper.id());
  } // ctor

  public FindObjectException (String _msg)
  {
    super(FindObjectExceptionHelper.id());
    msg = _msg;
  } // ctor

  public FindObjectException (String $reason, String _msg)
  {
    super(FindObjectExceptionHelper.id() + "  " + $reason);
    msg = _msg;
  } // ctor

} // class FindObjectException
