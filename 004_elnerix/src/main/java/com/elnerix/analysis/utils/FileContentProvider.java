/*
 * Lists the accessible members of a workspace or container, dropping closed projects unless they
 * are wanted and files when only containers are wanted; getElements and hasChildren both go
 * through getChildren.
 */
package com.elnerix.analysis.utils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Gives the projects, folders and (unless only containers are asked for) files under a
 * workspace or a container, for a tree in which a file is picked.
 */
public class FileContentProvider implements ITreeContentProvider {

	private boolean showClosedProjects;
	private boolean containersOnly;

	public FileContentProvider(boolean showClosedProjects, boolean containersOnly) {
		this.showClosedProjects = showClosedProjects;
		this.containersOnly = containersOnly;
	}

	public Object[] getChildren(Object element) {
		// A workspace input is replaced by its root, whose members are the projects.
		if (element instanceof IWorkspace)
			element = ((IWorkspace) element).getRoot();
		if (!(element instanceof IContainer))
			return new Object[0];
		IContainer container = (IContainer) element;
		// Closed projects and missing resources are not accessible, so they show no children
		// rather than failing in members().
		if (!container.isAccessible())
			return new Object[0];
		List<IResource> children = new ArrayList<IResource>();
		// A CoreException from members() leaves the list empty, so the element shows as childless.
		try {
			IResource[] members = container.members();
			for (int i = 0; i < members.length; i++) {
				IResource member = members[i];
				if (member instanceof IProject && !showClosedProjects && !((IProject) member).isOpen())
					continue;
				if (containersOnly && member.getType() == IResource.FILE)
					continue;
				children.add(member);
			}
		} catch (CoreException e) {
			// an unreadable container shows no children
		}
		return children.toArray();
	}

	public Object[] getElements(Object element) {
		return getChildren(element);
	}

	public Object getParent(Object element) {
		return element instanceof IResource ? ((IResource) element).getParent() : null;
	}

	public boolean hasChildren(Object element) {
		// Builds the full child list just to test it for emptiness, so a container holding only
		// filtered-out members reports no children.
		return getChildren(element).length > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
