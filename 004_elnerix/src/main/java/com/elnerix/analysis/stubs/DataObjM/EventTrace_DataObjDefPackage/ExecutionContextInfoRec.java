/*
 * Describes one execution context as four public fields, marked IDLEntity so CORBA marshalling
 * code can carry it.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class ExecutionContextInfoRec implements IDLEntity
{
	public int contextID  = 0;
	public int contextType  = 0;
	/**
	 * Kept separately from contextID, so the two ids need not match.
	 */
	public int mappedID  = 0;
	public String contextDesc  = null;
	
	  public ExecutionContextInfoRec ()
	  {
	  } // ctor

	  public ExecutionContextInfoRec (int _contextID,
				          int _contextType,
				          int _mappedID,
				          String _contextDesc)
	  {
	    contextID = _contextID;
	    contextType = _contextType;
	    mappedID = _mappedID;
	    contextDesc = _contextDesc;
	  } // ctor
	
}
