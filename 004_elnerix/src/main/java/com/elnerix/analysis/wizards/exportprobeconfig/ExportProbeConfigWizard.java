/*
 * Export wizard for probe configuration that hosts a single ProbeConfigExportPage. The constructor
 * binds a persistent dialog settings section. init stores the current selection, which addPages
 * then hands to the page, so init must run first. Whether the wizard can finish, and what
 * finishing does, is decided entirely by the page.
 */
package com.elnerix.analysis.wizards.exportprobeconfig;

import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Export Wizard for the ExportProbeConfig process.
 */
public class ExportProbeConfigWizard extends Wizard implements IExportWizard
{
	/** The selection. */
	private IStructuredSelection selection;

	/** The main page. */
	private ProbeConfigExportPage mainPage;

	/**
	 * Instantiates a new export probe config wizard.
	 */
	public ExportProbeConfigWizard() {
		IDialogSettings workbenchSettings = PlatformUI.getDialogSettingsProvider(Platform.getBundle(PlatformUI.PLUGIN_ID)).getDialogSettings();
		// Looks up the named section and adds it on first use, so the page can keep its values
		// across wizard runs.
		IDialogSettings section = workbenchSettings.getSection("ProbeConfigExportWizard");//$NON-NLS-1$
		if (section == null) {
			section = workbenchSettings.addNewSection("ProbeConfigExportWizard");//$NON-NLS-1$
		}
		setDialogSettings(section);
	}

	/**
	 * @see IWizard#addPages
	 */
	public void addPages() {
		super.addPages();
		mainPage = new ProbeConfigExportPage("Probe Config Export", selection); //$NON-NLS-1$
		addPage(mainPage);
	}

	/**
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection currentSelection) {
		this.selection = currentSelection;
		// If the selection maps to workspace resources, only those resources are passed on;
		// otherwise the original selection stays.
		List selectedResources = IDE.computeSelectedResources(currentSelection);
		if (!selectedResources.isEmpty()) {
			this.selection = new StructuredSelection(selectedResources);
		}
		setWindowTitle("Export Probe Configuration");
		setNeedsProgressMonitor(true);
	}

	/**
	 * @see IWizard#canFinish
	 */
	public boolean canFinish() {
		return mainPage.isPageComplete();
	}

	/**
	 * @see IWizard#performFinish
	 */
	public boolean performFinish() {
		// A false result from the page keeps the wizard open.
		return mainPage.finish();
	}
}
