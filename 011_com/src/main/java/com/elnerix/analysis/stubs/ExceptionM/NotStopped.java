/*
 * CORBA user exception with a public msg field left null by the no-argument constructor. The
 * two-argument form appends two spaces and repositoryId to the helper's id.
 */
package com.elnerix.analysis.stubs.ExceptionM;

import org.omg.CORBA.UserException;

public final class NotStopped extends UserException {

	public String msg = null;
	
	public NotStopped()
	  {
	    super(NotStoppedHelper.id());
	  }
	
	  public NotStopped(String repositoryId, String _msg)
	  {
	    super(NotStoppedHelper.id() + "  " + repositoryId);
	    msg = _msg;
	  }
	
	  public NotStopped(String _msg)
	  {
	    super(NotStoppedHelper.id());
	    msg  = _msg;
	  }
}
