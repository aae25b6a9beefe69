package com.elnerix.targettaskframework.model;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * A task run on a target (program the flash, test the hardware, fill the memory ...), made by a
 * task provider, kept in a task group and run in a run configuration.
 */
public interface ITargetTask extends IPersistableTargetTask
{
	String getName();

	boolean setName(String name);

	ITaskGroup getGroup();

	void setGroup(ITaskGroup group);

	/**
	 * The path of the group and the task name, joined with backslashes.
	 */
	String getFullPath();

	IRunConfiguration getRunConfiguration();

	void setRunConfiguration(IRunConfiguration runConfiguration);

	ITaskProvider getProvider();

	ITaskConfiguration getConfiguration();

	/**
	 * True if the task can run now: its run configuration has a debug session with threads.
	 */
	boolean canExecute();

	/**
	 * Runs the task on the target of its run configuration.
	 */
	IStatus execute(IProgressMonitor monitor);

	/**
	 * Status.OK_STATUS when the task's settings allow it to run.
	 */
	IStatus getValidStatus();

	/**
	 * True if the project the task belongs to is closed.
	 */
	boolean isHidden();

	String getProjectName();

	void setProjectName(String projectName);

}
