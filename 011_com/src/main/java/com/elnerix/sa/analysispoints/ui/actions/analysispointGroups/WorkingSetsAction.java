/*
 * Action delegate for the analysis points view that opens the workbench's working set selection
 * dialog over the active workbench shell, with single selection (the false argument). The value
 * returned by open is not read here, and selectionChanged does nothing.
 */
package com.elnerix.sa.analysispoints.ui.actions.analysispointGroups;

import com.elnerix.sa.analysispoints.AnalysispointsPlugin;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.IWorkingSetSelectionDialog;

public class WorkingSetsAction extends AbstractAnalysispointsViewAction {
    /* (non-Javadoc)
     * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    public void run(IAction action) {
        IWorkingSetSelectionDialog selDialog = PlatformUI.getWorkbench().getWorkingSetManager().createWorkingSetSelectionDialog(AnalysispointsPlugin.getActiveWorkbenchShell(), false);
        selDialog.open();
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {
    }
}
