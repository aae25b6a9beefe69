package com.elnerix.targettaskframework.arrangements;

import com.elnerix.targettaskframework.model.ITaskProvider;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Table of the task types arrangement: the tasks of the provider chosen in the tree.
 */
public class TaskContentProvider implements IStructuredContentProvider
{
	public Object[] getElements(Object inputElement)
	{
		if (inputElement instanceof ITaskProvider)
			return ((ITaskProvider) inputElement).getVisibleTasks();
		return new Object[0];
	}

	public void dispose()
	{
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}
}
