package com.elnerix.analysis.analysispoints.ui;

import com.elnerix.analysis.analysispoints.model.IAnalysispoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.texteditor.AbstractMarkerAnnotationModel;

/**
 * The annotations of the analysis point markers that stand for lines of one file on disk but sit
 * on another resource: tracepoints of a file outside the workspace are markers on a project that
 * name the file as their external location. It follows the markers as they are added, changed
 * and removed.
 */
public class AnalysisMarkerAnnotationModel extends AbstractMarkerAnnotationModel {

	/** The marker attribute that holds the file of a tracepoint on a file outside the workspace */
	private static final String EXTERNAL_LOCATION = "problem.externalLocation"; //$NON-NLS-1$

	private IPath fLocation;

	private IResourceChangeListener fListener = new IResourceChangeListener() {
		public void resourceChanged(IResourceChangeEvent event) {
			IMarkerDelta[] deltas = event.findMarkerDeltas(IAnalysispoint.ANALYSISPOINT_MARKER, true);
			for (int i = 0; i < deltas.length; i++) {
				IMarker marker = deltas[i].getMarker();
				if (deltas[i].getKind() == IResourceDelta.REMOVED) {
					removeMarkerAnnotation(marker);
				} else if (isAcceptable(marker)) {
					if (deltas[i].getKind() == IResourceDelta.ADDED)
						addMarkerAnnotation(marker);
					else
						modifyMarkerAnnotation(marker);
				}
			}
		}
	};

	public AnalysisMarkerAnnotationModel(File file) {
		fLocation = new Path(file.getAbsolutePath());
	}

	private IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}

	@Override
	protected IMarker[] retrieveMarkers() throws CoreException {
		IMarker[] markers = getWorkspace().getRoot().findMarkers(IAnalysispoint.ANALYSISPOINT_MARKER, true,
				IResource.DEPTH_INFINITE);
		List<IMarker> result = new ArrayList<IMarker>();
		for (int i = 0; i < markers.length; i++) {
			if (isAcceptable(markers[i]))
				result.add(markers[i]);
		}
		return result.toArray(new IMarker[result.size()]);
	}

	@Override
	protected void deleteMarkers(IMarker[] markers) throws CoreException {
		for (int i = 0; i < markers.length; i++)
			markers[i].delete();
	}

	@Override
	protected void listenToMarkerChanges(boolean listen) {
		if (listen)
			getWorkspace().addResourceChangeListener(fListener, IResourceChangeEvent.POST_CHANGE);
		else
			getWorkspace().removeResourceChangeListener(fListener);
	}

	/**
	 * A marker on another resource (a project, for a file outside the workspace) whose external
	 * location is this file. Markers on the file's own workspace resource are shown by the
	 * editor's own marker model.
	 */
	@Override
	protected boolean isAcceptable(IMarker marker) {
		if (!marker.exists())
			return false;
		String externalLocation = marker.getAttribute(EXTERNAL_LOCATION, (String) null);
		IResource resource = marker.getResource();
		if (resource != null && resource.getType() == IResource.FILE && fLocation.equals(resource.getLocation()))
			return false;
		return externalLocation != null && externalLocation.length() > 0 && fLocation.equals(new Path(externalLocation));
	}
}
