package com.elnerix.importexportmemory;

import com.elnerix.importexportmemory.wizard.ImportExportFillMemoryWizard;
import com.elnerix.targettaskframework.model.BaseTaskProvider;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.ui.IEditorPart;

/*=================================================================
 *   Class:         ImportExportFillMemoryTaskProvider
 *
 */
/**
 * Class that provides access to the Fill Memory Task for the target task
 * framework.
 */
public class ImportExportFillMemoryTaskProvider 
	extends BaseTaskProvider {

	/////////////////////////////////////////////////////////////////////
	// Constructors
	/////////////////////////////////////////////////////////////////////
	
	/**
	 * Default Constructor
	 */
	public ImportExportFillMemoryTaskProvider() {
		super();
	}

	
	/////////////////////////////////////////////////////////////////////
	// Public Methods
	/////////////////////////////////////////////////////////////////////
	
	/**
	 * Returns the name of this Task Provider.
	 * 
	 * @return The Task Provider name.
	 */
	public String getName() {
		return TaskMessages.ImportExportFillMemory_Target_Task_Name; 
	}
	
	/**
	 * Creates a new Task of this type.
	 * 
	 * @return A new Task instance.
	 */
	public ITargetTask createTask() {

		ImportExportFillMemoryTask newTask = new ImportExportFillMemoryTask(
				TaskMessages.ImportExportFillMemory_Target_Task_Name, this);

		// The task is registered through the base class, and the value returned by that call is
		// what callers receive.
		return super.addTaskToCollection(newTask);
	}

	/**
	 * Creates a custom editor for the Task of this type.
	 * 
	 * @param editTask The Task to edit with the returned editor.
	 * 
	 * @return A custom editor for the Task.
	 */
	public IEditorPart getEditorPart(ITargetTask editTask) {
		// There is no custom editor for this task type; it is configured only through the wizard,
		// since providesWizard returns true.
		return null;
	}

	/**
	 * Determines whether this Provider has a wizard to configure the Task.
	 * 
	 * @return True, there is a wizard; False, no wizard available.
	 */
	public boolean providesWizard() {
		return true;
	}

	/**
	 * Returns the wizard to edit the newly created Task.
	 * 
	 * @param wizardTask The target Task.
	 * @param isNewTask True, is a new Task; False, not a new Task.
	 * 
	 * @return The wizard.
	 */
	public IWizard getWizard(ITargetTask wizardTask, boolean isNewTask) {

		ITaskConfigurationWorkingCopy editableConfig = null;
		
		ImportExportFillMemoryWizard wizard = new ImportExportFillMemoryWizard(isNewTask);

		// A null task leaves the wizard with no configuration. Otherwise the task must implement
		// IAdaptable, or the cast throws ClassCastException.
		if (wizardTask != null) {
			editableConfig = 
			((IAdaptable)wizardTask).getAdapter(ITaskConfigurationWorkingCopy.class);
			wizard.setTaskConfiguration(editableConfig);
		}
		
		return wizard;
	}

	/**
	 * Uses the clone method to duplicate tasks
	 */
	public ITargetTask duplicateTask(ITargetTask origTask) {

		// Only tasks of this provider's own type are cloned and registered; any other task gives
		// null.
		if(origTask instanceof ImportExportFillMemoryTask){
			ITargetTask cloneTask = (ITargetTask) ((ImportExportFillMemoryTask)origTask).clone();
			
			// The clone is registered like a newly created task. Unlike in createTask, the value
			// returned by the registration is ignored here.
			super.addTaskToCollection(cloneTask);
			
			return cloneTask;
		}

		return null;
	}
}
