package com.elnerix.analysis;

/**
 * Implemented by clients notified when a trace manager's data changes.
 */
public interface ITraceMgrChangeListener {
	
	/**
	 * traceChanged
	 * 
	 * @param e the trace data change event
	 */
	public void traceChanged(TraceEvent e);
}
