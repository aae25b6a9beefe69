package com.elnerix.targettaskframework.model;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IMemento;

/**
 * Makes and keeps the target tasks of one type. Plug-ins contribute providers through the
 * extension point com.elnerix.targettaskframework.TargetTaskProvider.
 */
public interface ITaskProvider
{
	/**
	 * The name of the task type.
	 */
	String getName();

	ITargetTask createTask();

	/**
	 * Makes a task from its stored form (a TargetTask memento).
	 * @return Null if the task can't be restored.
	 */
	ITargetTask createTask(IMemento memento);

	boolean deleteTask(ITargetTask task);

	ITargetTask duplicateTask(ITargetTask originalTask);

	ITargetTask[] getTasks();

	/**
	 * The tasks whose project is open.
	 */
	ITargetTask[] getVisibleTasks();

	boolean supportsExecutionContext(IRunConfiguration runConfiguration);

	/**
	 * True if the provider's tasks are set up in a wizard (getWizard), false if in an editor.
	 */
	boolean providesWizard();

	IWizard getWizard(ITargetTask task, boolean newTask);

	/**
	 * Opens the task for editing.
	 */
	void editTask(Shell shell, ITargetTask task);

	/**
	 * The open editor of the task, or null.
	 */
	IEditorPart getEditorPart(ITargetTask task);

	void addListener(ITaskProviderListener listener);

	boolean removeListener(ITaskProviderListener listener);

	/**
	 * Stores the provider's tasks.
	 */
	void saveState(IMemento memento);
}
