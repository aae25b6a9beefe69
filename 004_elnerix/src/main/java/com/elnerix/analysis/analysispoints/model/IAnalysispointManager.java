package com.elnerix.analysis.analysispoints.model;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;

/**
 * Top level manager for analysispoints.
 */
public interface IAnalysispointManager {

	/**
	 * Adds an analysispoint to the workbench.
	 * @param analysispoint analysispoint to add
	 * @exception CoreException if an <code>IResourceChangeEvent</code> is in progress
	 */
	public void addAnalysispoint(IAnalysispoint analysispoint) throws CoreException;
	/**
	 * Adds an array of analysispoints to the workbench.
	 * @param analysispoints analysispoints to add
	 * @exception CoreException if an <code>IResourceChangeEvent</code> is in progress
	 */
	public void addAnalysispoints(IAnalysispoint[] analysispoints) throws CoreException;
	/**
	 * Get analysispoint from marker
	 * @param marker analysispoint that represents it
	 * @return IAnalysispoint
	 */
	public IAnalysispoint getAnalysispoint(IMarker marker);
	/**
	 * Gets the current set of analysispoints
	 * @return analysispoints in the workbench
	 */
	public IAnalysispoint[] getAnalysispoints();
	/**
	 * Returns whether there are any analysispoints in the workspace.
	 * @return whether there are any analysispoints in the workspace
	 */
	public boolean hasAnalysispoints();
	/**
	 * Returns current set of analysispoints of the given type
	 * @param typeName type of analysispoints
	 * @return analysispoints of the specified type
	 */
	public IAnalysispoint[] getAnalysispoints(String typeName);
	/**
	 * Determines whether the given analysispoint is currently registered with
	 * the analysispoint manager.
	 * @param analysispoint analysispoint to lookup
	 * @return whether the given analysispoint is currently registered with
	 * the analysispoint manager.
	 */
	public boolean isRegistered(IAnalysispoint analysispoint);
	/**
	 * Fires an analysispoint change event for an analysispoint.
	 * Clients can use this to notify others of non-marker changes to the analysispoint.
	 * @param analysispoint analysispoint which changed
	 */
	public void fireAnalysispointChanged(IAnalysispoint analysispoint);	
	/**
	 * Removes an analysispoint from the workbench.
	 * @param analysispoint analysispoint to remove
	 * @param delete whether to delete the analysispoint's marker
	 * @exception CoreException if an <code>IResourceChangeEvent</code> is in progress
	 */
	public void removeAnalysispoint(IAnalysispoint analysispoint, boolean delete) throws CoreException;
	/**
	 * Removes a collection of analysispoints from the workbench.
	 * @param analysispoints analysispoints to remove
	 * @param delete whether to delete the analysispoint's marker
	 * @exception CoreException if an <code>IResourceChangeEvent</code> is in progress
	 */
	public void removeAnalysispoints(IAnalysispoint[] analysispoints, boolean delete) throws CoreException;
	/**
	 * Adds a listener for a single analysispoint change events
	 * @param listener listener to register
	 */
	public void addAnalysispointListener(IAnalysispointListener listener);
	/**
	 * Removes a listener for a single analysispoint change events
	 * @param listener listener to remove
	 */
	public void removeAnalysispointListener(IAnalysispointListener listener);
	/**
	 * Adds a listener for analysispoint change events.  Listeners will
	 * receive multiple analysispoint event at once via
	 * <code>IAnalysispointsListener</code>
	 * 
	 * @see IAnalysispointsListener
	 * @param listener listener to register
	 */
	public void addAnalysispointsListener(IAnalysispointsListener listener);
	/**
	 * Removes a listener for analysispoint change events.
	 * @param listener listener to remove
	 * @see #addAnalysispointsListener(IAnalysispointsListener)
	 */
	public void removeAnalysispointsListener(IAnalysispointsListener listener);
	/**
	 * Adds a listener for analysispoint manager change events
	 * @param listener listener to register
	 */
	public void addAnalysispointManagerListener(IAnalysispointManagerListener listener);
	/**
	 * Removes a listener for analysispoint manager change events
	 * @param listener listener to remove
	 */
	public void removeAnalysispointManagerListener(IAnalysispointManagerListener listener);
	/**
	 * Returns if analysispoint manager is enabled or not.
	 * If enabled it will install tracepoints on the target, otherwise it will uninstall them.
	 * @return <code>true</code> if enabled, <code>false</code> otherwise
	 */
	public boolean isEnabled();
	/**
	 * Sets tracepoint manager enable flag.
	 * If enabled, it will install tracepoints on the target, otherwise it will uninstall them.
	 */
	public void setEnabled(boolean enabled);
	/**
	 * Returns a query string for the type of this analysispoint.  
	 * @param analysispoint analysispoint to query type
	 * @return the type of the analysispoint as a query string for the analysispoint
	 * view's combo box.
	 */
	public String getTypeName(IAnalysispoint analysispoint);
}
