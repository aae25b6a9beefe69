/*
 * Sets up the export wizard, which keeps its dialog settings in a named section of the CDT UI
 * plugin settings. It holds the selection and register groups passed to init and builds a single
 * WizardExportRegistersPage from them. Finishing is delegated to that page.
 */
package com.elnerix.importexportregisters.actions;

import org.eclipse.cdt.ui.CUIPlugin;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;

public class WizardExportRegisters extends Wizard {
	public static final String EXPORT_REGISTERS_DIALOG_SETTINGS = "export_registers_dialog_settings"; //$NON-NLS-1$

	private IStructuredSelection fSelection;
	private IRegisterGroup[] fAllRegisterGroups;
	private WizardExportRegistersPage fMainPage;

	public WizardExportRegisters() {
		// The section persists between wizard openings and is created only the first time, so
		// later openings reuse the same section.
		final IDialogSettings workbenchSettings = CUIPlugin.getDefault().getDialogSettings();
		IDialogSettings section = workbenchSettings.getSection(WizardExportRegisters.EXPORT_REGISTERS_DIALOG_SETTINGS);

		if (section == null) {
			section = workbenchSettings.addNewSection(WizardExportRegisters.EXPORT_REGISTERS_DIALOG_SETTINGS);
		}

		setDialogSettings(section);
	}

	/**
	 * Must be called before the dialog adds pages, because addPages builds the page from these two
	 * fields.
	 */
	public void init(final IStructuredSelection selection, final IRegisterGroup[] registerGroups) {
		fSelection = selection;
		fAllRegisterGroups = registerGroups;
		setWindowTitle(ImpExpRegistersMessages.Wizard_ExportFrameTitle);
		// Makes the wizard dialog provide a progress monitor area that a runnable such as
		// RegistersExporter can report to.
		setNeedsProgressMonitor(true);
	}

	@Override
	public void addPages() {
		super.addPages();

		fMainPage = new WizardExportRegistersPage(fSelection, fAllRegisterGroups);
		addPage(fMainPage);
	}

	@Override
	public boolean performFinish() {
		// Finishing is delegated to the page; a false result keeps the wizard dialog open.
		return fMainPage.finish();
	}
}
