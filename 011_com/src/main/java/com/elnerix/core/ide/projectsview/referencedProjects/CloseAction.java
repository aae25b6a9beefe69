/*
 * Closes the workspace projects behind the selected reference nodes. The action is enabled only
 * when at least one of them is open and is not the container's own self reference.
 * selectionChanged records the selection that run walks, and every element is cast to
 * ContentProvider.ProjectNode.
 */
package com.elnerix.core.ide.projectsview.referencedProjects;

import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class CloseAction implements IObjectActionDelegate {
	ISelection selection;
	
	public void run(IAction action) {
		if(selection instanceof IStructuredSelection) {
			Iterator it = ((IStructuredSelection)selection).iterator();
			while(it.hasNext()) {
				ContentProvider.ProjectNode proj = (ContentProvider.ProjectNode)it.next();
				try {
					// Each project is closed separately; a failure is printed and the loop moves
					// on to the next node.
					proj.getDescription().getProject().close(new NullProgressMonitor());
				} catch (CoreException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		this.selection = selection;
		if(selection instanceof IStructuredSelection) {
			Iterator it = ((IStructuredSelection)selection).iterator();
			boolean testResult = false;
			while(it.hasNext()) {
				ContentProvider.ProjectNode node = (ContentProvider.ProjectNode)it.next();
				// Closed or absent projects are not accessible, so only open, real references can
				// enable the action.
				testResult |= node.getDescription().getProject().isAccessible() && ! node.isContainerProjectReference();
			}
			action.setEnabled(testResult);
		}
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

}
