package com.elnerix.importexportmemory.wizard;

import com.elnerix.importexportmemory.MemoryTaskConfigurationAdapter;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;

/*
 * Main wizard controller that manages the pages of the wizard.
 */
public class ImportExportFillMemoryWizard extends Wizard {

    /**
     * Package-visible so the pages can cast getWizard() and reach each other for navigation and
     * completion.
     */
    WizardPage 					fTaskTypePage;
	WizardPage					fExportMemoryPage;
	WizardPage					fImportMemoryPage;
	WizardPage					fFillMemoryPage;
	boolean						fNewTask;
	private MemoryTaskConfigurationAdapter	fConfiguration = null;
	
	/**
	 * The constructor.
	 */
	public ImportExportFillMemoryWizard(boolean newTask) {
		fNewTask = newTask;
		setWindowTitle(UIMessages.MemoryTasksWizard_WindowTitle);
		setNeedsProgressMonitor(true);
		this.setDefaultPageImageDescriptor(ImageDescriptor.createFromFile(null,"icons/task.gif")); //$NON-NLS-1$
	}

	/**
	 * Must be called before addPages, because each page receives fConfiguration when it is built.
	 * A null argument leaves the field unset.
	 */
	public void setTaskConfiguration(ITaskConfigurationWorkingCopy taskConfiguration ) {
		if (taskConfiguration != null) {
			fConfiguration = new MemoryTaskConfigurationAdapter(taskConfiguration);
			fConfiguration.setConfiguration(taskConfiguration);
		}
	}

	/**
	 * Adding the page to the wizard.
	 */
	public void addPages() {   
	    fTaskTypePage = new TaskTypePage(UIMessages.MemoryTasksWizard_TaskTypePageName,fConfiguration);
		addPage(fTaskTypePage);
		fImportMemoryPage = new ImportMemoryPage(UIMessages.MemoryTasksWizard_ImportFromFilePage, fConfiguration);
		addPage(fImportMemoryPage);
		fExportMemoryPage = new ExportMemoryPage(UIMessages.MemoryTasksWizard_ExportToFilePage,fConfiguration);
		addPage(fExportMemoryPage);
		fFillMemoryPage = new FillMemoryPage(UIMessages.MemoryTasksWizard_FillMemoryPage,fConfiguration);
		addPage(fFillMemoryPage);
	}
	
	/**
	 * This method is called when 'Finish' button is pressed in
	 * the wizard. Apply the workingCopy parameter.
	 */
	public boolean performFinish() {
		// Writes the accumulated settings into the task working copy.
		fConfiguration.apply();
	    return true;
	}

	/**
	  * This is an optional method -  set completion status for page that is currently active.
	 */
	public boolean canFinish() {
		IWizardPage currPage = this.getContainer().getCurrentPage();
		// Finish is offered only on one of the three task pages and follows that page's
		// completion. It is never offered on the type page.
		if (currPage.equals(fImportMemoryPage) || currPage.equals(fExportMemoryPage) || currPage.equals(fFillMemoryPage) ) 
			return currPage.isPageComplete();
		return false;          
	}
}
