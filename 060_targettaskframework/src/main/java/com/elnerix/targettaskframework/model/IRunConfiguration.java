package com.elnerix.targettaskframework.model;

import java.util.List;

import org.eclipse.ui.IMemento;

/**
 * Where target tasks run: a launch configuration (type "LaunchConfiguration") or the debug
 * session selected in the Debug view (type "ActiveDebugContext").
 */
public interface IRunConfiguration
{
	String getName();

	String getType();

	/**
	 * Sets the underlying element (launch configuration or debug element).
	 */
	void setContext(Object context);

	void associateTask(ITargetTask task);

	boolean dissociateTask(ITargetTask task);

	/**
	 * Adds the tasks that run in this configuration to the list.
	 */
	void getAssociatedTasks(List<ITargetTask> associatedTasks);

	void saveState(IMemento memento);
}
