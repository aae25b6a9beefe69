/*
 * Holds one trace event as public fields and is marked IDLEntity so CORBA stubs can marshal it.
 * EventTraceRecHelper reads and writes the nine fields in declaration order, so the field types
 * here must stay in step with that helper.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class EventTraceRec implements IDLEntity
{
 
  
	public int eventIndex  = 0;
	public String eventDesc  = null;
	/**
	 * Travels as an unsigned octet but Java bytes are signed, so an octet of 200 shows up here as
	 * 200 - 256 = -56.
	 */
	public byte type  = 0;
	public int subtype  = 0;
	public short coreID  = 0;
	public int contextID  = 0;
	public int deltaTicks  = 0;
	public long elapsedTicks  = 0;
	public boolean triggerOut  = false;
	
	  public EventTraceRec ()
	  {
	  } // ctor

	  /**
	   * Arguments follow field order; the many neighbouring int parameters mean a swapped argument
	   * still compiles.
	   */
	  public EventTraceRec (int _eventIndex,
				String _eventDesc,
				byte _type,
				int _subtype,
				short _coreID,
				int _contextID,
				int _deltaTicks,
				long _elapsedTicks,
				boolean _triggerOut)
	  {
	    eventIndex = _eventIndex;
	    eventDesc = _eventDesc;
	    type = _type;
	    subtype = _subtype;
	    coreID = _coreID;
	    contextID = _contextID;
	    deltaTicks = _deltaTicks;
	    elapsedTicks = _elapsedTicks;
	    triggerOut = _triggerOut;
	  } // ctor
  
}
