/*
 * CORBA user exception holding an optional msg. The superclass receives the helper's id, plus two
 * spaces and repositoryId when the two-argument constructor is used.
 */
package com.elnerix.analysis.stubs.ExceptionM;

import org.omg.CORBA.UserException;

public final class DataObjException extends UserException {

	public String msg = null;
	
	public DataObjException()
	  {
	    super(DataObjExceptionHelper.id());
	  }
	
	  public DataObjException(String repositoryId, String _msg)
	  {
	    super(DataObjExceptionHelper.id() + "  " + repositoryId);
	    msg = _msg;
	  }
	
	  public DataObjException(String _msg)
	  {
	    super(DataObjExceptionHelper.id());
	    msg  = _msg;
	  }
}
