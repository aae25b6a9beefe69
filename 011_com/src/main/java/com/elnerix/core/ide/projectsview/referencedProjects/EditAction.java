/*
 * Lets the user change the location of each selected project reference through a path-variable
 * dialog, then writes the new location back into the container project's description. For each
 * ProjectNode the dialog opens on the current location and refuses OK when the value resolves to
 * somewhere other than the referenced project's location. Cancel skips that node. If the new
 * location holds a project with a different name, the reference is renamed too, and
 * WorkspaceUtil.renameCDTReferencedProject is told about it. Selecting the self reference disables
 * the action.
 */
package com.elnerix.core.ide.projectsview.referencedProjects;

import com.elnerix.core.ide.util.WorkspaceUtil;

import java.io.FileNotFoundException;
import java.net.URI;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.core.filesystem.URIUtil;
import org.eclipse.core.resources.IPathVariableManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ReferencedProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.dialogs.PathVariableDialog;

public class EditAction implements IObjectActionDelegate {
	ISelection selection;
	
	public void run(IAction action) {
		if(selection instanceof IStructuredSelection) {
			Iterator it = ((IStructuredSelection)selection).iterator();
			while(it.hasNext()) {
				final ContentProvider.ProjectNode element = (ContentProvider.ProjectNode)it.next();
				final IProject proj = element.getParent().getProject();
				
				// The container's path variables are used both to check the dialog input and to
				// resolve the final URI.
				final IPathVariableManager pathVariableManager = proj.getPathVariableManager();
				IPath location = URIUtil.toPath(element.getDescription().getLocationURI());
				final PathVariableDialog dialog = new PathVariableDialog(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 3,
						2,
						pathVariableManager,
						new HashSet<String>()) {
					// reject values resolving to a location other than the referenced project's
					protected void okPressed() {
							IPath proposed = Path.fromOSString(getVariableValue());
							IPath resolved = pathVariableManager.resolvePath(proposed);
							IPath dest = element.getDescription().getProject().getLocation();
							// The check is skipped when either path is null, so input that does
							// not resolve, or a reference without a location, is accepted.
							if (resolved != null && dest != null && !dest.equals(resolved)) {
								setMessage(Messages.EditAction_0, IMessageProvider.ERROR);
								return;
							}
							super.okPressed();
					}
				};   
				dialog.setVariableValue(location.toOSString());
				dialog.setResource(proj);
				// Cancelling leaves this reference unchanged and goes on to the next selected
				// node.
				if(dialog.open() == Dialog.CANCEL)
					continue;
				
				// The stored URI is built from the raw dialog value; only the resolved form below
				// is used to look for a project.
				URI resultURI = URIUtil.toURI(Path.fromOSString(dialog.getVariableValue()));
				ReferencedProjectDescription refDesc = element.getDescription();
				String oldName = refDesc.getName();
				String newName = null; 
				
				URI resolved = proj.getPathVariableManager().resolveURI(resultURI);				
				if(resolved != null) {
					try {
						// If the resolved folder describes a project with a different name, that
						// name becomes newName. A FileNotFoundException leaves newName null, so
						// only the location changes.
						WorkspaceUtil.ProjectRecord rec = WorkspaceUtil.getProjectRecord(URIUtil.toPath(resolved));
						if(rec != null && !oldName.equals(rec.getProjectName())) 
							newName = rec.getProjectName();
					} catch (FileNotFoundException e) {
					}
				} 
				
				ReferencedProjectDescription[] refs;
				try {
					// References are re-read from the project and matched by the old name. For
					// example, moving reference libA to a folder holding project libB sets the
					// location, renames the reference to libB and points it at workspace project
					// libB.
					refs = ReferencedProjectDescription.getReferencedProjectDescription(proj);
					
					for(int i = 0; i < refs.length; i++)
						if(refs[i].getName().equals(refDesc.getName())) {
							refs[i].setLocationURI(resultURI);
							if(newName != null) {
								refs[i].setName(newName);
								refs[i].setProject(ResourcesPlugin.getWorkspace().getRoot().getProject(newName));
							}
						}
				} catch (CoreException e1) {
					e1.printStackTrace();
					// A read failure ends run for all remaining selected nodes, not just this one.
					return;
				}
				
				
				try {
					IProjectDescription projDesc = proj.getDescription();
					ReferencedProjectDescription.setReferencedProjects(projDesc, refs);
					proj.setDescription(projDesc, new NullProgressMonitor());
				} catch (CoreException e) {
					// A failed save is only printed; the rename step below still runs.
					e.printStackTrace();
				} 
				
				if(newName != null){
					WorkspaceUtil.renameCDTReferencedProject(oldName, newName, proj);
				}
			}
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		this.selection = selection;
		boolean enabled = false; 
		if(selection instanceof IStructuredSelection) {
			Iterator it = ((IStructuredSelection)selection).iterator();
			while(it.hasNext()) {
				ContentProvider.ProjectNode node = (ContentProvider.ProjectNode)it.next();
				// enabled actually records whether any self reference is selected; the action is
				// enabled only when none is.
				enabled |= node.isContainerProjectReference();
			}
		}
		action.setEnabled(!enabled);
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

}
