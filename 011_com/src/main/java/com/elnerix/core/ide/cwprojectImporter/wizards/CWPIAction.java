/*
 * An action that opens a new ImporterWizard in a WizardDialog parented to the active workbench
 * window's shell.
 */
package com.elnerix.core.ide.cwprojectImporter.wizards;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;

public class CWPIAction extends Action {

    public CWPIAction() {
        super();
    }

    public void run () {

        ImporterWizard wizard = new ImporterWizard();
        WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);

        dialog.open();
    }
}
