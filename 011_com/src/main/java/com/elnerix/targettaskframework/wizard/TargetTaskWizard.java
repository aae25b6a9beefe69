/*
 * Hosts FrontPage as its only page and passes the opening group, type or run configuration through
 * to it so that field is preselected and locked. Finish is allowed only when the chosen provider
 * has no wizard of its own. performFinish then builds the task if none was recorded and opens the
 * provider's editor. setTask mirrors the task into the hosting BaseTargetTaskWizardContainer,
 * which the wizard must run in.
 */
package com.elnerix.targettaskframework.wizard;

import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskProvider;
import com.elnerix.targettaskframework.views.TTFViewMessages;
import com.elnerix.targettaskframework.views.TargetTaskView;

import org.eclipse.jface.wizard.Wizard;

public class TargetTaskWizard extends Wizard{

	FrontPage fFrontPage;
	Object fGroupOrTypeOrContext;
	private ITargetTask fTask;
	
	public TargetTaskWizard( Object GroupOrTypeOrContext){

		fGroupOrTypeOrContext = GroupOrTypeOrContext;
		
		setWindowTitle( TTFViewMessages.TargetTaskWizard_CreateNewTargetTask );
		
		setNeedsProgressMonitor(true);
		setDefaultPageImageDescriptor( TargetTaskView
				.loadImage("icons/wiz_newTask.png")); //$NON-NLS-1$
		
	}
	
	public void addPages(){
		
		fFrontPage = new FrontPage( TTFViewMessages.TargetTaskWizard_CreateANewTargetTask,
				this, 
				fGroupOrTypeOrContext );

		addPage( fFrontPage );
		
		// Next and Back show even with a single page, because later pages come from the provider's
		// embedded wizard.
		setForcePreviousAndNextButtons(true);
	}
	
	public boolean performFinish() {
		
		
		// A task recorded by FrontPage.getNextPage has already been created and edited, so only
		// the no-task case creates one here.
		if (fTask == null) {
			
			// No task was created yet: create it now and let its provider
			// edit the task properties

			fTask = fFrontPage.createTask();
			ITaskProvider taskProv = fTask.getProvider();
			
			taskProv.editTask(getShell(), fTask);			
		}

		// Cleared after finishing; the container keeps its own reference.
		fTask=null;
		
		return true;
	}	
	@Override
	public boolean canFinish() {
		
		if (fFrontPage.isPageComplete()) {
			ITaskProvider provider = fFrontPage.getChosenTaskProvider(); 
			// This is the complement of FrontPage.canFlipToNextPage: providers without a wizard
			// finish from the first page.
			return !provider.providesWizard(); 
		}
		else {
			return false;
		}
	}
	
	public ITargetTask getTask() {
		return fTask;
	}

	public void setTask( ITargetTask task ) {
		fTask = task;
		
		// The cast requires the wizard to be shown in a BaseTargetTaskWizardContainer.
		BaseTargetTaskWizardContainer container = (BaseTargetTaskWizardContainer)getContainer();
		container.setTask( task );
	}
}
