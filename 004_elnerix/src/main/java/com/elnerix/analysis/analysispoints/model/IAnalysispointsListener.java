package com.elnerix.analysis.analysispoints.model;

import org.eclipse.core.resources.IMarkerDelta;

/**
 * Listener for various analysispoint events. This listener works with arrays of analysispoints and
 * deltas instead of single analysispoints and deltas. Clients can register a listener
 * using <code>IAnalysispointManager.addAnalysispointsListener(IAnalysispointsListener)</code>.
 * 
 * @see IAnalysispointManager
 */
public interface IAnalysispointsListener {
	/**
	 * Notifies the listener that some analysispoints have been added
	 * to the workspace.
	 * @param analysispointArray array of analysispoints.
	 */
	public void analysispointsAdded(IAnalysispoint[] analysispointArray);
	
	/**
	 * Notifies the listener that some analysispoints have been removed
	 * from the workspace.
	 * @param analysispointArray array of analysispoints.
	 * @param deltas array of marker deltas for analysispoint markers
	 */	
	public void analysispointsRemoved(IAnalysispoint analysispointArray[], IMarkerDelta[] deltas);
	
	/**
	 * Notifies the listener that some analysispoints have changed.
	 * @param analysispointArray array of analysispoints which have changed.
	 * @param deltas array of marker deltas for analysispoint markers that have changed
	 */		
	public void analysispointsChanged(IAnalysispoint[] analysispointArray, IMarkerDelta[] deltas);

}
