/*
 * Toggles whether the default managed-build configuration of each selected group's project also
 * builds that project's references, and shows the action as checked to match. selectionChanged
 * stores the selection that run later walks, so the selection must arrive before run. Both methods
 * cast every element to ContentProvider.Group. For each group with managed build info, run stops
 * any refresh of the group's parent, flips the flag, saves the build info and then refreshes the
 * group.
 */
package com.elnerix.core.ide.projectsview.referencedProjects;

import com.elnerix.core.ide.projectsview.deferred.DeferredTreeViewer;

import java.util.Iterator;

import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class BuildReferencesAction implements IObjectActionDelegate {
	/**
	 * Last selection handed to selectionChanged; run reads it.
	 */
	ISelection selection;

	public void run(IAction action) {
		if(selection instanceof IStructuredSelection) {
			Iterator it = ((IStructuredSelection)selection).iterator();
			while(it.hasNext()) {
				ContentProvider.Group group = (ContentProvider.Group)it.next();
				IProject proj = group.getProject();
				// A project without managed build info gives null here and is skipped entirely.
				IManagedBuildInfo bi = ManagedBuildManager.getBuildInfo(proj);
				if(bi != null) {
					DeferredTreeViewer viewer = group.getViewer();	
					// Any refresh under way for the parent is stopped before the setting changes,
					// and the group is refreshed again once the new value is saved.
					if(viewer != null) 
						viewer.abortRefresh(group.getParent());
					
					// Negates the current value, so running the action twice restores the original
					// setting.
					bi.getDefaultConfiguration().setShouldBuildReferences(!bi.getDefaultConfiguration().shouldBuildReferences());
					
					// The viewer refresh comes after this save, so Group.isSelected reads the new
					// value when the group is redrawn.
					ManagedBuildManager.saveBuildInfo(proj, true);
					
					if(viewer != null) { 
						viewer.refresh(group);
					}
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
				ContentProvider.Group group = (ContentProvider.Group)it.next();
				// Checked if any selected group builds its references. The isManagedBuild test is
				// needed because isSelected returns true for projects without build info.
				testResult |= group.isSelected() && group.isManagedBuild();
			}
			action.setChecked(testResult);
		}	
	}
		
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

}
