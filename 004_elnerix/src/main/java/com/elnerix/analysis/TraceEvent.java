package com.elnerix.analysis;

import com.elnerix.analysis.stubs.TraceDataMgrModule.TraceDataMgrDef;

/**
 * 
 * TraceEvent - A class to hold intricate trace data information for a 
 * trace data event
 * 
 */
public class TraceEvent {

	/**
	 * The trace manager the event concerns; it is the only data the event carries.
	 */
	private TraceDataMgrDef traceMgr;

	public TraceEvent(TraceDataMgrDef mgr) {
		traceMgr = mgr;
	}

	public TraceDataMgrDef getTraceMgr() {
		return traceMgr;
	}
}
