package com.elnerix.sa.analysispoints;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;

/**
 * Gives a working set back the analysis points it held: the manager's point of the marker that
 * {@link Analysispoint#saveState} named (none where the marker is gone).
 */
public class AnalysispointFactory implements IElementFactory {

	public static final String ID = "com.elnerix.sa.analysispoints.analysispointFactory"; //$NON-NLS-1$
	static final String RESOURCE = "resource"; //$NON-NLS-1$
	static final String MARKER = "marker"; //$NON-NLS-1$

	public IAdaptable createElement(IMemento memento) {
		String path = memento.getString(RESOURCE);
		String id = memento.getString(MARKER);
		IResource resource = path == null ? null : ResourcesPlugin.getWorkspace().getRoot().findMember(path);
		if (resource == null || id == null) {
			return null;
		}
		IMarker marker = resource.getMarker(Long.parseLong(id));
		return marker.exists() ? AnalysispointsPlugin.getDefault().getAnalysispointManager().getAnalysispoint(marker) : null;
	}
}
