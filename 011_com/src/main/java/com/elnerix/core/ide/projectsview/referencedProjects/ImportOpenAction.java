/*
 * Imports into the workspace the projects behind selected references that are closed or missing.
 * Each reference's stored location is resolved through the container project's path variables. If
 * the resolved folder exists it goes to WorkspaceUtil.importProject; otherwise an error dialog
 * names the missing path. selectionChanged stores the selection that run walks, casting each
 * element to ContentProvider.ProjectNode.
 */
package com.elnerix.core.ide.projectsview.referencedProjects;

import com.elnerix.core.ide.util.WorkspaceUtil;

import java.net.URI;
import java.util.Iterator;

import org.eclipse.core.filesystem.URIUtil;
import org.eclipse.core.resources.IPathVariableManager;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class ImportOpenAction implements IObjectActionDelegate {
	ISelection selection;
	
	public void run(IAction action) {
		if(selection instanceof IStructuredSelection) {
			Iterator it = ((IStructuredSelection)selection).iterator();
			while(it.hasNext()) {
				ContentProvider.ProjectNode element = (ContentProvider.ProjectNode)it.next();
				URI location = element.getDescription().getLocationURI();
				IPathVariableManager pathVariableManager = element.getParent().getProject().getPathVariableManager();
				
				// Stored locations may use path variables of the container project, so they are
				// resolved before touching the file system.
				IPath path = URIUtil.toPath(pathVariableManager.resolveURI(location));
				
				// Only the folder's existence is checked here; whatever else importing requires is
				// left to importProject.
				if(path.toFile().exists()){
					WorkspaceUtil.importProject(path, true); 
				}	
				else{
					MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
							Messages.ImportOpenAction_0,
							NLS.bind(Messages.ImportOpenAction_1, path.toOSString()));
				}
			}
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		this.selection = selection;
		
		if(selection instanceof IStructuredSelection) {
			Iterator it = ((IStructuredSelection)selection).iterator();
			boolean enabled = false; 
			while(it.hasNext()) {
				ContentProvider.ProjectNode node = (ContentProvider.ProjectNode)it.next();
				// Enabled when any selected reference points at a closed or absent project,
				// excluding the self reference, which is always the open container.
				enabled |= !node.getDescription().getProject().isAccessible() && !node.isContainerProjectReference();
			}
			action.setEnabled(enabled);
		}
	}
	
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

}
