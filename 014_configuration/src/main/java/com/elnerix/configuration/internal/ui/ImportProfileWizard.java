/*
 * Import wizard with a single ImportProfileWizardPage that finishing is handed to. Its dialog
 * settings are kept in a named section of the plug-in's settings, and that section is created on
 * first use.
 */
package com.elnerix.configuration.internal.ui;

import com.elnerix.configuration.Activator;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * The Import Profile Wizard top level.
 */
public class ImportProfileWizard extends Wizard implements IImportWizard
{
	
	private String IMPORT_DIALOG_SETTINGS = "ImportConfigurationProfiles"; //$NON-NLS-1$
	public ImportProfileWizard()
	{
		IDialogSettings workbenchSettings = Activator.getDefault().getDialogSettings();
    	IDialogSettings section = workbenchSettings.getSection(IMPORT_DIALOG_SETTINGS); //$NON-NLS-1$
    	if (section == null)
    	{
        	section = workbenchSettings.addNewSection(IMPORT_DIALOG_SETTINGS); //$NON-NLS-1$
    	}
    	setDialogSettings(section);		
		setNeedsProgressMonitor(true);
	}
	
	public boolean performFinish()
	{
		// The starting page is the one page added in addPages, so the cast holds; the wizard
		// closes only if that page's finish returns true.
		return ((ImportProfileWizardPage) getStartingPage()).finish();
	}

	public void addPages()
	{
		addPage(new ImportProfileWizardPage());
	}

	public void init(IWorkbench workbench, IStructuredSelection selection)
	{
		setWindowTitle(Messages.getString("ImportProfileWizard.0")); //$NON-NLS-1$
		setNeedsProgressMonitor(true);
	}

}
