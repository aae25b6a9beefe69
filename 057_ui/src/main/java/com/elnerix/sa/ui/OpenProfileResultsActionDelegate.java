/*
 * Workbench action whose run opens or activates the view registered as
 * com.elnerix.sa.ui.FlatDataView in the active page; init, dispose and selection changes do
 * nothing.
 */
package com.elnerix.sa.ui;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class OpenProfileResultsActionDelegate implements IWorkbenchWindowActionDelegate {

    @Override
    public void dispose() {
    }

    @Override
    public void init(IWorkbenchWindow window) {
    }

    @Override
    public void run(IAction action) {
        try {
           // showView throws PartInitException when the view cannot be created, and the exception
           // is only printed.
           FlatDataView view = (FlatDataView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.elnerix.sa.ui.FlatDataView");
        } catch (PartInitException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection) {
    }
}
