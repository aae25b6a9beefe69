package com.elnerix.analysis.analysispoints.model;

import com.elnerix.analysis.AnalysisPlugin;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;

/**
 * An analysis point: a point in a program (a source line or an address) where the analysis
 * tools act, kept in a marker of the workspace.
 */
public interface IAnalysispoint extends IAdaptable {

	/** The type of the markers of analysis points; the tracepoints' marker types are its subtypes. */
	public static final String ANALYSISPOINT_MARKER = AnalysisPlugin.ID + ".analysispointMarker"; //$NON-NLS-1$

	/** Marker attribute: whether the point is enabled */
	public static final String ENABLED = "com.elnerix.analysis.enabled"; //$NON-NLS-1$

	/** Marker attribute: the identifier of the model the point belongs to */
	public static final String ID = "com.elnerix.analysis.id"; //$NON-NLS-1$

	/** Marker attribute: whether the point is registered with the analysis point manager */
	public static final String REGISTERED = "com.elnerix.analysis.registered"; //$NON-NLS-1$

	/** Marker attribute: whether the point is kept over workbench sessions */
	public static final String PERSISTED = "com.elnerix.analysis.persisted"; //$NON-NLS-1$

	public void delete() throws CoreException;

	public IMarker getMarker();

	public void setMarker(IMarker marker) throws CoreException;

	public String getModelIdentifier();

	public boolean isEnabled() throws CoreException;

	public void setEnabled(boolean enabled) throws CoreException;

	public boolean isRegistered() throws CoreException;

	public void setRegistered(boolean registered) throws CoreException;
}
