package com.elnerix.importexportregisters.actions;

import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * Action for importing the registers data from an xml file.
 * Container for imported registers value is file specified by the user
 * when calling this action. Format of file specified into IImportExportConstants
 */
public class ImportRegistersAction extends ExportRegistersAction {

	/**
	 * Opens the import wizard for the selected stack frame
	 */
	@Override
	public void run(final IAction action) {
		final IStackFrame stackFrame = getStackFrame();

		if (stackFrame == null) {
			// Unlike the export action, a missing stack frame also disables this action.
			getAction().setEnabled(false);
			return;
		}

		final WizardImportRegisters wiz = new WizardImportRegisters();
		// The import wizard receives the stack frame itself, not converted register groups.
		wiz.init(stackFrame);

		final WizardDialog wizdialog = new WizardDialog(getWindow().getShell(),
				wiz);
		wizdialog.setBlockOnOpen(true);
		wizdialog.open();
	}
}
