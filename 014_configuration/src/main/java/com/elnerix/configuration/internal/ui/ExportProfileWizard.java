/*
 * Wires a one-page export wizard to persistent dialog settings: the constructor picks a settings
 * section, addPages installs an ExportProfileWizardPage, and performFinish hands the whole export
 * to that page's finish method.
 */
package com.elnerix.configuration.internal.ui;

import com.elnerix.configuration.Activator;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Simple wizard for exporting configuration profiles.
 */
public class ExportProfileWizard extends Wizard implements IExportWizard {
    private String EXPORT_DIALOG_SETTINGS = "ExportConfigurationProfiles"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public ExportProfileWizard() {
		// Reuses the named section if an earlier run created it, otherwise adds it, so the page's
		// saved overwrite choice and path survive between openings.
		IDialogSettings workbenchSettings = Activator.getDefault().getDialogSettings();
        IDialogSettings section = workbenchSettings.getSection(EXPORT_DIALOG_SETTINGS);
        if (section == null) {
        	section = workbenchSettings.addNewSection(EXPORT_DIALOG_SETTINGS);
        }
        setDialogSettings(section);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {
		IWizardPage page = new ExportProfileWizardPage();
		addPage(page);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {
		// The cast holds because addPages installs an ExportProfileWizardPage as the only page;
		// the result is true once that page has scheduled its export job.
		return ((ExportProfileWizardPage)this.getStartingPage()).finish();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IExportWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.setWindowTitle(Messages.getString("ExportProfileWizard.0")); //$NON-NLS-1$
		this.setNeedsProgressMonitor(true);
	}

}
