/* Stand-in for the vendor-patched Eclipse platform (org.eclipse.core.internal.resources): where it times resource events. */
package org.eclipse.core.internal.resources;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.ui.IStartup;

/**
 * Times how long the resource change listeners take over each change of the workspace
 * (POST_CHANGE) and reports it, with the open project changed, to the performance reporters. Started
 * with the workbench, it times the listeners added after it: one listener notes the time first,
 * another, which moves itself behind listeners added since, reports last.
 */
public class PerformanceMonitor implements IStartup {

	private volatile long start;

	private final IResourceChangeListener first = new IResourceChangeListener() {
		public void resourceChanged(IResourceChangeEvent event) {
			start = System.currentTimeMillis();
		}
	};

	private final IResourceChangeListener last = new IResourceChangeListener() {
		public void resourceChanged(IResourceChangeEvent event) {
			long elapsed = System.currentTimeMillis() - start;
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			workspace.removeResourceChangeListener(this);
			workspace.addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
			IResourceDelta delta = event.getDelta();
			if (delta == null) {
				return;
			}
			for (IResourceDelta child : delta.getAffectedChildren()) {
				if (child.getResource().getType() == IResource.PROJECT && child.getResource().isAccessible()) {
					PerformanceAnalysisManager.getDefault().reportPerformance(event.getType(), child.getResource(), elapsed);
					return;
				}
			}
		}
	};

	public void earlyStartup() {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		workspace.addResourceChangeListener(first, IResourceChangeEvent.POST_CHANGE);
		workspace.addResourceChangeListener(last, IResourceChangeEvent.POST_CHANGE);
	}
}
