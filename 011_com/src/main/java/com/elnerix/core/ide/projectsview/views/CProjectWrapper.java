package com.elnerix.core.ide.projectsview.views;

import com.elnerix.core.ide.projectsview.deferred.DeferredTreeViewer;

import org.eclipse.cdt.core.model.ICProject;

/**
 * A C project at the top of the Projects view; it also adapts to its workspace project.
 */
public class CProjectWrapper extends ProjectWrapper {

	public CProjectWrapper(DeferredTreeViewer viewer, PVBaseCElementContentProvider provider, Object project, boolean flat) {
		super(viewer, provider, project, flat);
	}

	public Object[] getChildrenObjects() {
		return getChildren();
	}

	public Object getAdapter(Class adapter) {
		Object result = super.getAdapter(adapter);
		if (result == null && adapter.isInstance(((ICProject) fProject).getProject()))
			return ((ICProject) fProject).getProject();
		return result;
	}
}
