/*
 * Lets the user choose the default analysis point working set. It opens a selection dialog on the
 * active workbench shell, preselected with the current default. The choice is stored through
 * AnalysispointSetOrganizer only when the dialog closes with OK.
 */
package com.elnerix.sa.analysispoints.ui.actions.analysispointGroups;

import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.view.AnalysispointSetOrganizer;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkingSet;

public class SetDefaultAnalysispointGroupAction extends
		AbstractAnalysispointsViewAction {
	
	public SetDefaultAnalysispointGroupAction() {
		super();
	}
	
	public void run(IAction action) {
		SelectAnalysispointWorkingsetDialog sbwsd = new SelectAnalysispointWorkingsetDialog(
				AnalysispointsPlugin.getActiveWorkbenchShell(), 
				AnalysispointSetOrganizer.getDefaultWorkingSet());
		sbwsd.setTitle(AnalysispointsPlugin.getUIResourceBundle().getString("analysispoints.workingset.select.title"));
		if (sbwsd.open() == Dialog.OK) {
			// Only the first element of the dialog result becomes the new default working set.
			AnalysispointSetOrganizer.setDefaultWorkingSet((IWorkingSet)sbwsd.getResult()[0]);
		}
	}
	
	/* (non-Javadoc)
	 * Method declared on IActionDelegate.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// ignore
	}

}
