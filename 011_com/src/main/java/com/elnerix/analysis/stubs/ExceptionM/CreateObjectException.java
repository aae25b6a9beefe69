/*
 * User exception carrying one msg string; the base exception message is built from the repository
 * ID that CreateObjectExceptionHelper supplies.
 */
package com.elnerix.analysis.stubs.ExceptionM;


/**
 * IDL exception CreateObjectException.
 */
public final class CreateObjectException extends org.omg.CORBA.UserException
{
  public String msg = null;

  public CreateObjectException ()
  {
    super(CreateObjectExceptionHelper.id());
  } // ctor

  public CreateObjectException (String _msg)
  {
    super(CreateObjectExceptionHelper.id());
    msg = _msg;
  } // ctor

  public CreateObjectException (String $reason, String _msg)
  {
    // Example: reason "busy" gives the repository ID, then two spaces, then "busy" as the base
    // message.
    super(CreateObjectExceptionHelper.id() + "  " + $reason);
    msg = _msg;
  } // ctor

} // class CreateObjectException
