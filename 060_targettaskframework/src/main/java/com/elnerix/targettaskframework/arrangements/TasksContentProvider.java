package com.elnerix.targettaskframework.arrangements;

import com.elnerix.targettaskframework.model.ITaskGroup;
import com.elnerix.targettaskframework.utils.TargetTaskUtils;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Table of the task groups arrangement: the tasks of the group chosen in the tree.
 */
public class TasksContentProvider implements IStructuredContentProvider
{
	public Object[] getElements(Object inputElement)
	{
		if (inputElement instanceof ITaskGroup)
			return TargetTaskUtils.filterVisibleTasks(((ITaskGroup) inputElement).getTasks());
		return new Object[0];
	}

	public void dispose()
	{
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}
}
