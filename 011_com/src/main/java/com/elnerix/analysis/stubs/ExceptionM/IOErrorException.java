/*
 * CORBA user exception carrying an optional msg. The superclass text is the helper's id, and the
 * two-argument constructor adds two spaces followed by repositoryId.
 */
package com.elnerix.analysis.stubs.ExceptionM;

import org.omg.CORBA.UserException;

public final class IOErrorException extends UserException {

	public String msg = null;
	
	public IOErrorException()
	  {
	    super(IOErrorExceptionHelper.id());
	  }
	
	  public IOErrorException(String repositoryId, String _msg)
	  {
	    super(IOErrorExceptionHelper.id() + "  " + repositoryId);
	    msg = _msg;
	  }
	
	  public IOErrorException(String _msg)
	  {
	    super(IOErrorExceptionHelper.id());
	    msg  = _msg;
	  }
}
