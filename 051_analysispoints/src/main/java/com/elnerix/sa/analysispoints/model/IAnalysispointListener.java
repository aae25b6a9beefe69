package com.elnerix.sa.analysispoints.model;

import org.eclipse.core.resources.IMarkerDelta;

/**
 * Told of each analysis point added, removed or changed in the analysis point manager.
 */
public interface IAnalysispointListener {

	public void analysispointAdded(IAnalysispoint analysispoint);

	public void analysispointRemoved(IAnalysispoint analysispoint, IMarkerDelta delta);

	public void analysispointChanged(IAnalysispoint analysispoint, IMarkerDelta delta);
}
