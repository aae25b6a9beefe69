/*
 * Keeps project natures corrected through CCProjectNatureManager. It does this once at early
 * startup for every accessible project. After that, it runs whenever a post-change delta for a
 * project carries the OPEN or ADDED flag bits.
 */
package com.elnerix.core.ide.newprojectwizard;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.progress.UIJob;

public class StartupHandler implements IStartup, IResourceChangeListener {
	public void earlyStartup() {
		// The listener is registered before the initial pass, so changes made while the pass runs
		// still reach resourceChanged.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);

		IProject[] allPrjs = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (IProject iProject : allPrjs) {
			if (iProject.isAccessible()) 
				CCProjectNatureManager.correctProjectNature(iProject);
		}
	}

	public void resourceChanged(IResourceChangeEvent event) {
		IResourceDelta delta = event.getDelta();
		if (delta != null) {
			// Only the root delta and its direct children are examined; the root resource is not a
			// project, so only the children can schedule work.
			processDelta(delta);
			IResourceDelta[] projects = delta.getAffectedChildren();
			for (IResourceDelta project : projects) {
				processDelta(project);
			}
		}
	}

	private void processDelta(final IResourceDelta delta) {
		int flags = delta.getFlags();
		if (((flags & IResourceDelta.OPEN) != 0) 
			|| ((flags & IResourceDelta.ADDED) != 0)) 
		{
			final IResource res = delta.getResource();
			if (res.getType() == IResource.PROJECT && res.isAccessible()) {
				// The correction runs later on the UI thread, so accessibility is checked again
				// inside the job, since the project may have been closed or deleted in between.
				UIJob job = new UIJob(new String()) {
					public IStatus runInUIThread(IProgressMonitor monitor) {
						if (res.isAccessible()) {
							CCProjectNatureManager.correctProjectNature((IProject)res);
						}
						return Status.OK_STATUS;
					}

					protected boolean shouldBeRunInTopLevelLoopsOnly() {
						return true;
					}
				};
				job.schedule();
			}
		}
	}
}
