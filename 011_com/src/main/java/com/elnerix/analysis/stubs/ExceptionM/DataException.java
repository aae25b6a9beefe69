/*
 * CORBA user exception with a public msg field. Only the two-argument constructor appends two
 * spaces and repositoryId to the helper's id passed to the superclass.
 */
package com.elnerix.analysis.stubs.ExceptionM;

import org.omg.CORBA.UserException;

public final class DataException extends UserException {

	public String msg = null;
	
	public DataException()
	  {
	    super(DataExceptionHelper.id());
	  }
	
	  public DataException(String repositoryId, String _msg)
	  {
	    super(DataExceptionHelper.id() + "  " + repositoryId);
	    msg = _msg;
	  }
	
	  public DataException(String _msg)
	  {
	    super(DataExceptionHelper.id());
	    msg  = _msg;
	  }
}
