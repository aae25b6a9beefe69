/*
 * Holds the workspace's analysis points, looked up by marker or by model identifier, and reports
 * additions, removals and changes. There are three listener kinds: IAnalysispointListener is told
 * of one point at a time, IAnalysispointsListener of a whole batch with its marker deltas, and
 * IAnalysispointManagerListener of changes to the manager's enablement.
 */
package com.elnerix.sa.analysispoints.model;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.mozilla.interfaces.IsaAnalysispointsManager;

/**
 * Keeps the analysis points of the workspace and tells listeners of their changes.
 */
public interface IAnalysispointManager {

	/**
	 * After a point is added here, getAnalysispoint finds it by its marker, and TracepointManager
	 * relies on that to skip markers that are already loaded.
	 */
	public void addAnalysispoint(IAnalysispoint analysispoint) throws CoreException;

	public void addAnalysispoints(IAnalysispoint[] analysispoints) throws CoreException;

	public IAnalysispoint getAnalysispoint(IMarker marker);

	public IAnalysispoint[] getAnalysispoints();

	public boolean hasAnalysispoints();

	/**
	 * @return the analysis points of the given model identifier
	 */
	public IAnalysispoint[] getAnalysispoints(String modelIdentifier);

	public boolean isRegistered(IAnalysispoint analysispoint);

	/**
	 * Lets code that changed a point directly tell the manager's listeners about it.
	 */
	public void fireAnalysispointChanged(IAnalysispoint analysispoint);

	/**
	 * The delete flag is passed through to the implementation for each point removed.
	 */
	public void removeAnalysispoint(IAnalysispoint analysispoint, boolean delete) throws CoreException;

	public void removeAnalysispoints(IAnalysispoint[] analysispoints, boolean delete) throws CoreException;

	public void addAnalysispointListener(IAnalysispointListener listener);

	public void removeAnalysispointListener(IAnalysispointListener listener);

	public void addAnalysispointsListener(IAnalysispointsListener listener);

	public void removeAnalysispointsListener(IAnalysispointsListener listener);

	public void addAnalysispointManagerListener(IAnalysispointManagerListener listener);

	public void removeAnalysispointManagerListener(IAnalysispointManagerListener listener);

	public boolean isEnabled();

	public void setEnabled(boolean enabled);

	public String getTypeName(IAnalysispoint analysispoint);

	/**
	 * Sets whether the analysis components ignore all analysis points of the project's configuration.
	 */
	public void setIgnoreAll(IProject proj, IsaAnalysispointsManager apMan, boolean ignoreAll);
}
