package com.elnerix.sa.analysispoints.model;

import com.elnerix.sa.SAException;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.CoreAnalysispoint;

import java.util.ArrayList;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;

/**
 * Analysis point interface.
 *
 */
public interface IAnalysispoint extends IAdaptable {

	/**
	 * Marker type ids are built from the plugin id, so they follow it if the plugin id changes.
	 */
	static final String ANALYSISPOINT_MARKER = AnalysispointsPlugin.getPluginId() + ".analysispointMarker"; //$NON-NLS-1$
	static final String LINE_ANALYSISPOINT_MARKER = AnalysispointsPlugin.getPluginId() + ".lineAnalysispointMarker"; //$NON-NLS-1$
	/**
	 * Marker attribute keys. The point's state lives on its marker, not in fields.
	 */
	static final String ENABLED = "com.elnerix.sa.enabled"; //$NON-NLS-1$
	
	/**
	 * Marker attribute: the analysis point id
	 */
	public static final String ID = "com.elnerix.sa.id"; //$NON-NLS-1$
	
	public static final String REGISTERED = "com.elnerix.sa.registered"; //$NON-NLS-1$
	
	public static final String PERSISTED = "com.elnerix.sa.persisted"; //$NON-NLS-1$
	
	/**
	 * Delete the analysis point.
	 * @throws CoreException
	 */
	public abstract void delete() throws CoreException;

	/**
	 * The marker is also the identity used to match a point to its editor annotation.
	 */
	public abstract IMarker getMarker();

	public abstract void setMarker(IMarker marker) throws CoreException;

	public abstract String getModelIdentifier();

	public abstract boolean isEnabled() throws CoreException;

	public abstract void setEnabled(boolean enabled) throws CoreException;

	public abstract boolean isRegistered() throws CoreException;

	public abstract void setRegistered(boolean registered) throws CoreException;

	/**
	 * This is used to determine if the analysis point continue to exist on refresh 
	 * (resume) or session change.
	 * @return
	 * @throws CoreException
	 */
	public abstract boolean isPersisted() throws CoreException;

	public abstract void setPersisted(boolean persisted) throws CoreException;
	
	
	/**
	 * This allows the analysis marker that the UI editor specific analysis point creates to 
	 * match up with the marker that the analysis manager creates on the analysis point.
	 * @return
	 */
	public String getUuid();
	
	/**
	 * Return the core list table.
	 * @return
	 */
	public ArrayList<CoreAnalysispoint> getCoreList();
	
	/**
	 * @param coreList
	 */
	public void setCoreList(ArrayList<CoreAnalysispoint> coreList);
	
	/**
	 * @param core
	 */
	public boolean addCoreAnalysispoint(CoreAnalysispoint core);
	
	/**
	 * @param coreIndex is a 0 based core index, which is the result of SystemTypeCore.getIndex()
	 * @return
	 */
	public CoreAnalysispoint getCoreAnalysispoint(int coreIndex);

	/**
	 * Returns nothing: an invalid point is reported only by throwing SAException.
	 */
	public void isValid() throws SAException;
	
	
}
