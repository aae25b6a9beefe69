package com.elnerix.targettaskframework.history;

import org.eclipse.ui.IMemento;

/**
 * An executed target task, as the history of executions keeps it: the path of its group, its
 * name and the name of its provider.
 */
public interface ITargetTaskHistoryElement
{
	String getTaskGroupPath();

	void setTaskGroupPath(String taskGroupPath);

	String getTaskName();

	void setTaskName(String taskName);

	String getTaskProvider();

	void saveState(IMemento memento);
}
