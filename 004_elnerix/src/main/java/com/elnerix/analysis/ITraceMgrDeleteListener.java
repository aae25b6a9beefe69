package com.elnerix.analysis;

/**
 * Implemented by clients notified when a trace manager's data is deleted.
 */
public interface ITraceMgrDeleteListener {

	/**
	 * traceDeleted
	 * 
	 * @param e the trace data delete event 
	 */
	public void traceDeleted(TraceEvent e);
}
