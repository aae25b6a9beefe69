/*
 * CORBA user exception carrying a single public msg string, which the helper marshals; the
 * superclass message starts with the repository id.
 */
package com.elnerix.analysis.stubs.ExceptionM;


/**
 * IDL exception FileNotFoundException.
 */
public final class FileNotFoundException extends org.omg.CORBA.UserException
{
  public String msg = null;

  public FileNotFoundException ()
  {
    super(FileNotFoundExceptionHelper.id());
  } // ctor

  public FileNotFoundException (String _msg)
  {
    super(FileNotFoundExceptionHelper.id());
    msg = _msg;
  } // ctor

  public FileNotFoundException (String $reason, String _msg)
  {
    // The reason follows the id after two spaces, e.g. "IDL:ExceptionM/FileNotFoundException:1.0
    // x" for reason "x".
    super(FileNotFoundExceptionHelper.id() + "  " + $reason);
    msg = _msg;
  } // ctor

} // class FileNotFoundException
