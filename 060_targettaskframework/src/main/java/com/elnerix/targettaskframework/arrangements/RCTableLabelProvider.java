package com.elnerix.targettaskframework.arrangements;

import com.elnerix.targettaskframework.model.ITargetTask;

/**
 * Columns of the tasks table of the run configurations arrangement: name, task type, task group.
 */
public class RCTableLabelProvider extends TasksLabelProvider
{
	public String getColumnText(Object element, int columnIndex)
	{
		if (columnIndex == 2)
			return ((ITargetTask) element).getGroup().getFullPath();
		return super.getColumnText(element, columnIndex);
	}
}
