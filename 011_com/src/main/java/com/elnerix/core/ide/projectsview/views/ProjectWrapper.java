package com.elnerix.core.ide.projectsview.views;

import com.elnerix.core.ide.projectsview.deferred.DeferredTreeViewer;

import org.eclipse.cdt.core.model.IDeferredLoading;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.PlatformObject;

/**
 * A project (an IProject, or an ICProject for CProjectWrapper) at the top of the Projects view. Its
 * children are those the content provider gives the project: the tree below it, or in flat mode
 * the files of all its folders. It adapts to what the project adapts to, so the columns read the
 * project.
 */
public class ProjectWrapper extends PlatformObject implements IProjectWrapper {

	PVBaseCElementContentProvider fProvider;
	Object fProject;
	boolean fFlat;

	public ProjectWrapper(DeferredTreeViewer viewer, PVBaseCElementContentProvider provider, Object project, boolean flat) {
		fProvider = provider;
		fProject = project;
		fFlat = flat;
	}

	public void setFlatten(boolean flat) {
		fFlat = flat;
	}

	public Object getProject() {
		return fProject;
	}

	public Object[] getChildren() {
		if (fFlat)
			return fProvider.getFlattenChildren(fProject, new IDeferredLoading.ICollector() {
				public void add(Object child, IProgressMonitor monitor) {
				}

				public void add(Object[] children, IProgressMonitor monitor) {
				}

				public void done() {
				}
			}, new NullProgressMonitor());
		return fProvider.getChildren(fProject);
	}

	public Object getAdapter(Class adapter) {
		if (adapter.isInstance(fProject))
			return fProject;
		return ((IAdaptable) fProject).getAdapter(adapter);
	}

	public String toString() {
		return fProject.toString();
	}
}
