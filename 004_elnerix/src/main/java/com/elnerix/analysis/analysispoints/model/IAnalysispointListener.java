package com.elnerix.analysis.analysispoints.model;

import org.eclipse.core.resources.IMarkerDelta;

/**
 * Listener for analysispoint events. A listener is registered on the
 * <code>IAnalysispointManager</code> instance in order to be notified of analysispoint
 * event.
 * @see com.elnerix.analysis.analysispoints.model.IAnalysispointManager
 */
public interface IAnalysispointListener {
	/**
	 * Notifies the listener that an analysispoint has been added.
	 * @param analysispoint analysispoint that has been added
	 */
	public void analysispointAdded(IAnalysispoint analysispoint) ;
	
	/**
	 * Notifies the listener that an analysispoint has been removed.
	 * @param analysispoint analysispoint that has been removed
	 * @param delta the MarkerDelta
	 */	
	public void analysispointRemoved(IAnalysispoint analysispoint, IMarkerDelta delta);
	
	/**
	 * Notifies the listener that an analysispoint has been changed.
	 * @param analysispoint analysispoint that has been changed
	 * @param delta the MarkerDelta
	 */		
	public void analysispointChanged(IAnalysispoint analysispoint, IMarkerDelta delta);
}
