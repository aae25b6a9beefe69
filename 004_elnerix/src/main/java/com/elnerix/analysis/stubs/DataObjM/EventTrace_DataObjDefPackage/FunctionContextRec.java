/*
 * Describes one function call in the trace as fourteen public fields, marked IDLEntity for CORBA
 * marshalling. It combines the location fields of FunctionContextEventDetail with the core,
 * context and timing fields of the event records, plus call-stack and preemption data.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class FunctionContextRec implements IDLEntity
{
	
	public int funcCallID  = 0;
	public int callStackDepth  = 0;
	public int funcID  = 0;
	public String shortFuncName  = null;
	public String longFuncName  = null;
	public String filename  = null;
	public int lineNo  = 0;
	public short coreID  = 0;
	public int contextID  = 0;
	/**
	 * Both tick fields are long, as in ExecutionContextRec, whereas EventTraceRec keeps deltaTicks
	 * as an int.
	 */
	public long deltaTicks  = 0;
	public long elapsedTicks  = 0;
	public boolean preempted  = false;
	public boolean triggerOut  = false;
	public int eventIndex  = 0;
	
	
	public FunctionContextRec ()
	{
		
	}
	  /**
	   * Takes all fourteen values in field order; funcCallID, callStackDepth and funcID are
	   * neighbouring ints, so a swapped argument still compiles.
	   */
	  public FunctionContextRec (int _funcCallID,
			  	     int _callStackDepth,
				     int _funcID,
				     String _shortFuncName,
				     String _longFuncName,
				     String _filename,
				     int _lineNo,
				     short _coreID,
				     int _contextID,
				     long _deltaTicks,
				     long _elapsedTicks,
				     boolean _preempted,
				     boolean _triggerOut,
				     int _eventIndex)
	  {
	    funcCallID = _funcCallID;
	    callStackDepth = _callStackDepth;
	    funcID = _funcID;
	    shortFuncName = _shortFuncName;
	    longFuncName = _longFuncName;
	    filename = _filename;
	    lineNo = _lineNo;
	    coreID = _coreID;
	    contextID = _contextID;
	    deltaTicks = _deltaTicks;
	    elapsedTicks = _elapsedTicks;
	    preempted = _preempted;
	    triggerOut = _triggerOut;
	    eventIndex = _eventIndex;
	  } // ctor
	
	
}
