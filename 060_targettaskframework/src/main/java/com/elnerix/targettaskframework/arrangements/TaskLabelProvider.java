package com.elnerix.targettaskframework.arrangements;

import com.elnerix.targettaskframework.model.ITargetTask;

/**
 * Columns of the tasks table of the task types arrangement: name, task group, run
 * configuration.
 */
public class TaskLabelProvider extends TasksLabelProvider
{
	public String getColumnText(Object element, int columnIndex)
	{
		if (columnIndex == 1)
			return ((ITargetTask) element).getGroup().getFullPath();
		return super.getColumnText(element, columnIndex);
	}
}
