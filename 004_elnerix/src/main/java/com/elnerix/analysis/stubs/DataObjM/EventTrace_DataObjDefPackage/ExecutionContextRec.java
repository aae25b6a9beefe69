/*
 * Records the timing of one execution context as public fields, marked IDLEntity for CORBA
 * marshalling.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class ExecutionContextRec implements IDLEntity
{
	
	public int contextID  = 0;
	/**
	 * A long here but an int in EventTraceRec, so copying from an EventTraceRec widens without
	 * loss while copying back needs a cast.
	 */
	public long deltaTicks  = 0;
	public long elapsedTicks  = 0;
	public int eventIndex  = 0;
	
	
	  public ExecutionContextRec ()
	  {
	  } // ctor

	  public ExecutionContextRec (int _contextID,
				      long _deltaTicks,
				      long _elapsedTicks,
				      int _eventIndex)
	  {
	    contextID = _contextID;
	    deltaTicks = _deltaTicks;
	    elapsedTicks = _elapsedTicks;
	    eventIndex = _eventIndex;
	  } // ctor
	
	
}
