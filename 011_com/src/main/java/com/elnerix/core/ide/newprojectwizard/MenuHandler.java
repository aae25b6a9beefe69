/*
 * Command handler that opens a new-project wizard in a dialog on the active workbench window's
 * shell.
 */
package com.elnerix.core.ide.newprojectwizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;

public class MenuHandler extends AbstractHandler implements IHandler {
	/**
	 * Passed to the wizard as its wizard-info ID; it stays null unless a subclass sets it.
	 */
	protected String ui_id = null;
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		CWWizard wizard = createWizard();
		wizard.init(PlatformUI.getWorkbench(), null);
		wizard.setWizardInfo(ui_id);
		WizardDialog dlg = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		dlg.open();
		return null;
	}
	
	/**
	 * Factory hook so subclasses can supply their own CWWizard; execute initialises whatever it
	 * returns.
	 */
	protected CWWizard createWizard() {
		return new CWWizard();
	}
}
