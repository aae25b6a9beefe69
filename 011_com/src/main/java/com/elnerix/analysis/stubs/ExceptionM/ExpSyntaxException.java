/*
 * CORBA user exception with a public msg that is null unless supplied. The two-argument
 * constructor appends two spaces and repositoryId to the helper's id given to the superclass.
 */
package com.elnerix.analysis.stubs.ExceptionM;

import org.omg.CORBA.UserException;

public final class ExpSyntaxException extends UserException {

	public String msg = null;
	
	public ExpSyntaxException()
	  {
	    super(ExpSyntaxExceptionHelper.id());
	  }
	
	  public ExpSyntaxException(String repositoryId, String _msg)
	  {
	    super(ExpSyntaxExceptionHelper.id() + "  " + repositoryId);
	    msg = _msg;
	  }
	
	  public ExpSyntaxException(String _msg)
	  {
	    super(ExpSyntaxExceptionHelper.id());
	    msg = _msg;
	  }
}
