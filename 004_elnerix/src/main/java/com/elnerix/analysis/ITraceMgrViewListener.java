package com.elnerix.analysis;

/**
 * Implemented by clients notified when a trace manager's view changes.
 */
public interface ITraceMgrViewListener {

	/**
	 * traceViewChanged
	 * 
	 * @param e the trace data view change event 
	 */
	public void traceViewChanged(TraceEvent e);
}
