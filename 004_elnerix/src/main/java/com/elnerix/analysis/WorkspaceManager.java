/*
 * Keeps one lazily created instance that registers itself with the workspace for POST_CHANGE
 * resource events. Each event's delta is walked with ResourceDeltaVisitor, and the same event is
 * then forwarded to the listeners added through addResourceChangeListener, in the order they were
 * added. The visitor branches on delta kind and resource type and returns true so that the whole
 * delta tree is walked. Listener registration and removal share one list that resourceChanged
 * reads on each event.
 */
package com.elnerix.analysis;

import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

public class WorkspaceManager 
	implements IResourceChangeListener {

	private static WorkspaceManager workspaceManager = null;
	private ArrayList<IResourceChangeListener> changeListeners;

	/**
	 * Registration happens here, so the workspace holds the instance from the first getInstance
	 * call onward.
	 */
	private WorkspaceManager() {
		changeListeners = new ArrayList<IResourceChangeListener>();
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
	}

	/**
	 * Creates and registers the instance on the first call only; later calls return the same
	 * object.
	 */
	public static WorkspaceManager getInstance() {
		if (workspaceManager == null) {
			workspaceManager = new WorkspaceManager();
		}

		return workspaceManager;
	}

	/**
	 * Always throws, so clone cannot produce a second instance.
	 */
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	public void addResourceChangeListener(IResourceChangeListener l) {
		changeListeners.add(l);
	}

	public void removeResourceChangeListener(IResourceChangeListener l) {
		changeListeners.remove(l);
	}

	class ResourceDeltaVisitor implements IResourceDeltaVisitor {
		public boolean visit(IResourceDelta delta) {
			IResource resource = delta.getResource();

			switch (delta.getKind()) {
			case IResourceDelta.ADDED:

				switch (resource.getType()) {
				case IResource.PROJECT:
					break;

				case IResource.FOLDER:
					break;

				case IResource.FILE:
					break;

				default:
					break;
				}
				break;

			case IResourceDelta.REMOVED:

				switch (resource.getType()) {
				case IResource.PROJECT:
					break;

				case IResource.FOLDER:
					break;

				case IResource.FILE:
					break;

				default:
					break;
				}
				break;

			case IResourceDelta.CHANGED:

				switch (resource.getType()) {
				case IResource.PROJECT:
					break;

				case IResource.FOLDER:
					break;

				case IResource.FILE:
					IFile dfFile = (IFile) resource;
					String extension = "";		// file extension
					extension = ".datafile";
			
					if (resource.getName().endsWith(extension)) {
					}
					break;

				default:
					break;
				}
				break;

			default:
				break;
			}

			// Returning true makes the delta continue into this resource's children.
			return true;
		}
	}

	public void resourceChanged(IResourceChangeEvent event) {
		// Other event types are ignored, matching the POST_CHANGE mask used at registration.
		if (event.getType() != IResourceChangeEvent.POST_CHANGE) {
			return;
		}

		try {
			event.getDelta().accept(new ResourceDeltaVisitor());

			// Listeners are notified only after the visitor has walked the whole delta; if accept
			// throws CoreException, none of them is notified.
			for (int i = 0; i < changeListeners.size(); ++i) {
				IResourceChangeListener l = changeListeners
						.get(i);

				l.resourceChanged(event);
			}
		} catch (CoreException e) {
		}
	}
}
