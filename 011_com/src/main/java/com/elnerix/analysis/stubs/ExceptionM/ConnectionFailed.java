/*
 * CORBA user exception carrying an optional msg that stays null unless given. Its superclass text
 * is the helper's id, followed by two spaces and repositoryId in the two-argument form.
 */
package com.elnerix.analysis.stubs.ExceptionM;

import org.omg.CORBA.UserException;

public final class ConnectionFailed extends UserException {

	public String msg = null;
	
	public ConnectionFailed()
	  {
	    super(ConnectionFailedHelper.id());
	  }
	
	  public ConnectionFailed(String repositoryId, String _msg)
	  {
	    super(ConnectionFailedHelper.id() + "  " + repositoryId);
	    msg = _msg;
	  }
	
	  public ConnectionFailed(String _msg)
	  {
	    super(ConnectionFailedHelper.id());
	    msg  = _msg;
	  }
}
