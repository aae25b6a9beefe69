/*
 * CORBA user exception whose public msg field stays null with the no-argument constructor. The
 * superclass text is the helper's id, and the two-argument form appends two spaces and
 * repositoryId.
 */
package com.elnerix.analysis.stubs.ExceptionM;

import org.omg.CORBA.UserException;

public final class BadObserveTypeException extends UserException {

	public String msg = null;
	
	public BadObserveTypeException()
	  {
	    super(BadObserveTypeExceptionHelper.id());
	  }
	
	  public BadObserveTypeException(String repositoryId, String _msg)
	  {
	    super(BadObserveTypeExceptionHelper.id() + "  " + repositoryId);
	    msg = _msg;
	  }
	
	  public BadObserveTypeException(String _msg)
	  {
	    super(BadObserveTypeExceptionHelper.id());
	    msg  = _msg;
	  }
}
