/*
 * User exception raised by the view and generator operations, holding its detail as raw bytes in
 * msg.
 */
package com.elnerix.analysis.stubs.ViewGenDef;

public final class error extends org.omg.CORBA.UserException
{
  public byte[] msg = null;

  public error ()
  {
    super(errorHelper.id ());
  } // ctor

  public error (byte[] _msg)
  {
    super(errorHelper.id ());
    msg = _msg;
  } // ctor


  public error (String $reason, byte[] _msg)
  {
    // The message becomes the repository id, then two spaces, then the reason.
    super(errorHelper.id () + "  " + $reason);
    msg = _msg;
  } // ctor

} // class error
