package com.elnerix.targettaskframework.model;

/**
 * A changeable copy of a task configuration.
 */
public interface ITaskConfigurationWorkingCopy extends ITaskConfiguration
{
	void setProperty(String propertyName, String value);

	boolean isDirty();

	/**
	 * Writes the changes to the original configuration and returns it.
	 */
	ITaskConfiguration doSave();
}
