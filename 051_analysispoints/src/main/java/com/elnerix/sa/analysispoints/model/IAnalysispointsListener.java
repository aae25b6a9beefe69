package com.elnerix.sa.analysispoints.model;

import org.eclipse.core.resources.IMarkerDelta;

/**
 * Told of the analysis points added, removed or changed together in the analysis point manager.
 */
public interface IAnalysispointsListener {

	public void analysispointsAdded(IAnalysispoint[] analysispoints);

	public void analysispointsRemoved(IAnalysispoint[] analysispoints, IMarkerDelta[] deltas);

	public void analysispointsChanged(IAnalysispoint[] analysispoints, IMarkerDelta[] deltas);
}
