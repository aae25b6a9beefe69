package com.elnerix.targettaskframework.wizard;

import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskGroup;
import com.elnerix.targettaskframework.views.TTFViewMessages;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Wizard dialog that adds a 'Save and Execute task' button and, when fDestroyTaskOnCancel is set,
 * deletes the task the wizard created if the dialog is cancelled.
 */
public class BaseTargetTaskWizardContainer extends WizardDialog {

	/**
	 * Actual TargetTask created with the wizard
	 */
	ITargetTask fTask;

	/**
	 * Defaults to true; the constructor always overwrites it with its argument.
	 */
	boolean fDestroyTaskOnCancel = true;

	/**
	 * Keep reference to the 'Save and Execute task' button
	 */
	Button fFinishAndExecute;

	public BaseTargetTaskWizardContainer ( Shell parentShell, 
			IWizard newWizard,
			boolean destroyTaskOnCancel ) {
		super( parentShell, newWizard );
		this.fDestroyTaskOnCancel = destroyTaskOnCancel;
	}

	/**
	 * Returns the task associated with this container
	 * @return the associated task, or null
	 */
	public ITargetTask getTask() {
		return fTask;
	}

	/**
	 * Associate a task with this container
	 * @param task the task to associate, or null
	 */
	public void setTask( ITargetTask task ) {
		this.fTask = task;

	}

	/**
	 * Create the cancel, finish and the extra save-and-execute buttons
	 */
	@Override
	protected void createButtonsForButtonBar( Composite parent ) {
		// Add our custom button
		fFinishAndExecute = createButton(
				parent, 
				1025,
				TTFViewMessages.BaseTargetTaskWizardContainer_FinishAndExecuteButton, 
				true );

		// Create all the other buttons
		super.createButtonsForButtonBar( parent );
	}

	
	@Override
	protected void buttonPressed(int buttonId) {
		// 1025 must match the id given to createButton for fFinishAndExecute.
		if( buttonId == 1025 ) {
			finishAndExecutePressed();
		} else {
			super.buttonPressed(buttonId);
		}
	}

	@Override
	public void updateButtons() {


		// fFinishAndExecute is created in createButtonsForButtonBar, so it must exist before this
		// runs.
		super.updateButtons();

		boolean canFinish = getWizard().canFinish();

		ITargetTask task = getTask();
		boolean canExecute = ( canFinish && ( task != null ) );

		// A present task's own canExecute replaces the null check; the button is enabled only when
		// the wizard can finish and the task can execute.
		if ( task != null ) {
			canExecute = task.canExecute();
		}

		fFinishAndExecute.setEnabled(canFinish && canExecute );
	}

	/**
	 * The task is read after finishing: performFinish clears the wizard's own copy but not this
	 * container's, so execution still finds it.
	 */
	protected void finishAndExecutePressed() {

		// Take default behavior for this button
		super.finishPressed();

		// The dialog stays open when the wizard did not finish; execute nothing then
		if ( getShell() != null ) {
			return;
		}

		ITargetTask task = getTask();

		if( task != null ) {
			ArrangementProxy.getInstance().executeTask(task.getFullPath());
		}
	}

	/**
	 * Opens the dialog and destroys the created task if the dialog was cancelled
	 * @return the dialog return code
	 */
	@Override
	public int open() {

		int returnCode =super.open();

		ITargetTask task = getTask();

		// In case the user cancels this dialog, remove the task the wizard created
		if ( ( returnCode == Window.CANCEL ) && (task != null ) && fDestroyTaskOnCancel) {
			// The task must still belong to a group, which createTask sets.
			ITaskGroup parent = task.getGroup();
			parent.deleteElement( task );
		}

		return returnCode;
	}
}
