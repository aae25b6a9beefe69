package com.elnerix.sa.analysispoints.model;

import java.util.Map;

/**
 * Receives tracepoint install, change and removal notifications.
 */
public interface ITracepointListener {
	
	
	/**
	 * Called before a tracepoint is installed, unlike the other callbacks, which report what
	 * already happened.
	 */
	public boolean installingTracepoint(ITracepoint tracepoint);

	/**
	 * @param tracepoint
	 */
	void tracepointInstalled(ITracepoint tracepoint);
	
	/**
	 * @param tracepoint
	 * @param changes
	 */
	void tracepointChanged(ITracepoint tracepoint, Map changes);
	
	/**
	 * The provided tracepoint collection is expected to map directly to markers that have been deleted.
	 * @param tracepoints
	 */
	public void tracepointsRemoved(ITracepoint tracepoints[]);

}
