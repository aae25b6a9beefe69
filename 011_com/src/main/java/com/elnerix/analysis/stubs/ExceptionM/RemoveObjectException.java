/*
 * Carries the public msg string of the IDL exception RemoveObjectException; the superclass message
 * is built from RemoveObjectExceptionHelper.id().
 */
package com.elnerix.analysis.stubs.ExceptionM;


/**
 * IDL exception RemoveObjectException.
 */
public final class RemoveObjectException extends org.omg.CORBA.UserException
{
  public String msg = null;

  public RemoveObjectException ()
  {
    super(RemoveObjectExceptionHelper.id());
  } // ctor

  public RemoveObjectException (String _msg)
  {
    super(RemoveObjectExceptionHelper.id());
    msg = _msg;
  } // ctor

  public RemoveObjectException (String $reason, String _msg)
  {
    // With reason "r" the message reads "IDL:ExceptionM/RemoveObjectException:1.0  r".
    super(RemoveObjectExceptionHelper.id() + "  " + $reason);
    msg = _msg;
  } // ctor

} // class RemoveObjectException
