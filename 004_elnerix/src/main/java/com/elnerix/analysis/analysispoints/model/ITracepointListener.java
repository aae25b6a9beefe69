package com.elnerix.analysis.analysispoints.model;

import java.util.Map;

/**
 * Listens to tracepoint events.
 */
public interface ITracepointListener {
	/**
	 * Returns <code>true</code> if we are still interested in being a tracepoint listener.
	 * Called when this tracepoint listener is initially added as a listener to the
	 * tracepoint manager and then after each tracepoint event.
	 * <p>
	 * If the tracepoint listener no longer wishes to listen to tracepoints, it should 
	 * return <code>false</code> _and_ remove itself as a tracepoint listener.
	 * </p>
	 * @param tracepoint tracepoint which was installed
	 */
	public boolean installingTracepoint(ITracepoint tracepoint);
	
	/**
	 * Notification that the given tracepoint was installed in the target
	 * program.
	 * @param tracepoint tracepoint which was installed
	 */
	public void tracepointInstalled(ITracepoint tracepoint);
	
	/**
	 * Notification that the given tracepoint's properties have changed.  A map is
	 * provided that contains the tracepoint's old "properties".
	 * 
	 * @param tracepoint tracepoint which was changed
	 * @param properties map of old "properties"
	 */
	public void tracepointChanged(ITracepoint tracepoint, Map properties);
	
	/**
	 * Notification that the given tracepoints have been removed from the target
	 * program.
	 * @param tracepoints tracepoints which have been removed
	 */
	public void tracepointsRemoved(ITracepoint[] tracepoints);
}
