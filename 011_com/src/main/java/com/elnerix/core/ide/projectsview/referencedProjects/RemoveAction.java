/*
 * Removes the selected project references from their parent project. selectionChanged stores the
 * selection and disables the action when any selected node is a container project reference. run
 * later reads that stored selection. For each node it rewrites the parent's referenced-project
 * list without that name, then, if the parent has managed build info, strips matching reference
 * entries from every CDT configuration and saves the CDT description. Every failure is logged
 * through Activator. A failure to read the reference list stops the whole run.
 */
package com.elnerix.core.ide.projectsview.referencedProjects;

import com.elnerix.core.ide.projectsview.Activator;
import com.elnerix.core.ide.util.WorkspaceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.internal.core.settings.model.CProjectDescriptionManager;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ReferencedProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class RemoveAction implements IObjectActionDelegate {
	
	/**
	 * Set by selectionChanged and read by run. Every element is expected to be a
	 * ContentProvider.ProjectNode.
	 */
	ISelection selection;
	
	public void run(IAction action) {
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection sel = (IStructuredSelection) selection;
			for (Iterator iter = sel.iterator(); iter.hasNext();) {
				// A selected element of any other type fails this cast.
				ContentProvider.ProjectNode node = (ContentProvider.ProjectNode) iter.next();
				IProject parentProject = node.getParent().getProject();
				ReferencedProjectDescription refDescription = node.getDescription();
				ReferencedProjectDescription[] prjs = null;
				try {
					prjs = ReferencedProjectDescription.getReferencedProjectDescription(parentProject);
				} catch (CoreException e) {
					Activator.log(e);
					// Returning here abandons the remaining selected nodes, not just this one.
					return;
				}
				ArrayList list = new ArrayList();
				// Keeps every entry whose name differs from the removed one. For example,
				// references A, B, C with B selected leave A, C, and any duplicate B entries are
				// dropped too.
				for (int i = 0; i < prjs.length; i++) {
					if (!prjs[i].getName().equals(refDescription.getName())) {
						list.add(prjs[i]);
					}
				}
				try {
					IProjectDescription desc = parentProject.getDescription();
					ReferencedProjectDescription.setReferencedProjects(desc, (ReferencedProjectDescription[]) list.toArray(new ReferencedProjectDescription[0]));
					// A failed save is only logged, and the build-info cleanup below still runs.
					parentProject.setDescription(desc, new NullProgressMonitor());
				} catch (CoreException e) {
					Activator.log(e);
				}
				// Also cleanup buildinfo references
				IManagedBuildInfo projectBuildInfo = ManagedBuildManager.getBuildInfo(parentProject);
				if (projectBuildInfo != null) {
					// Passing true asks for a writable description, which is needed because it is
					// edited and saved below.
					ICProjectDescription projectDescription = CProjectDescriptionManager.getInstance().getProjectDescription(parentProject, true);
					ICConfigurationDescription[] allConfigurations = projectDescription.getConfigurations();
					for (ICConfigurationDescription configuration : allConfigurations) {
						// Each configuration's reference list is read, pruned of the removed
						// project's name, and written back.
						List references = configuration.getMultipleReferenceInfo();
						WorkspaceUtil.removeReferenceInfo(references, refDescription.getName());
						configuration.setMultipleReferenceInfo(references);
					}
					try {
						// Saved once, after all configurations are updated.
						CProjectDescriptionManager.getInstance().setProjectDescription(parentProject, projectDescription);
					} catch (CoreException e) {
						Activator.log(e);
					}
				}
			}
		}
	}

	public void selectionChanged(IAction action, ISelection sel) {
		this.selection = sel;
		boolean isProjectReferenceSelected = false;
		if (sel instanceof IStructuredSelection) {
			IStructuredSelection selection = (IStructuredSelection) sel;
			for (Iterator iter = selection.iterator(); iter.hasNext();) {
				ContentProvider.ProjectNode node = (ContentProvider.ProjectNode) iter.next();
				// A single container project reference anywhere in the selection is enough to
				// disable the action.
				isProjectReferenceSelected |= node.isContainerProjectReference();
			}
		}
		action.setEnabled(!isProjectReferenceSelected);
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}
}
