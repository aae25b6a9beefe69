package com.elnerix.targettaskframework.model;

/**
 * The working copy of a TaskConfiguration: it starts with a copy of the original's properties
 * and writes them back on doSave() when they were changed.
 */
public class TaskConfigurationWorkingCopy extends TaskConfiguration implements ITaskConfigurationWorkingCopy
{
	/**
	 * The configuration this is a copy of.
	 */
	protected TaskConfiguration fOriginal;

	private boolean fDirty = false;

	public TaskConfigurationWorkingCopy(TaskConfiguration original)
	{
		fOriginal = original;
		setProperties(cloneProperties(original.getProperties()));
		setTask(original.getTask());
	}

	public void setProperty(String propertyName, String value)
	{
		if (!value.equals(fProperties.setProperty(propertyName, value)))
			fDirty = true;
	}

	/**
	 * Removes every property.
	 */
	public void clearProperties()
	{
		if (!fProperties.isEmpty())
			fDirty = true;
		fProperties.clear();
	}

	public boolean isDirty()
	{
		return fDirty;
	}

	public ITaskConfiguration doSave()
	{
		fOriginal.setProperties(cloneProperties(fProperties));
		fDirty = false;
		return fOriginal;
	}

}
