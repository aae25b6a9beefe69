package com.elnerix.targettaskframework.arrangements;

import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.utils.TargetTaskUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Table of the run configurations arrangement: the tasks of the run configuration chosen in the
 * tree.
 */
public class RCTableContentProvider implements IStructuredContentProvider
{
	public Object[] getElements(Object inputElement)
	{
		if (inputElement instanceof IRunConfiguration)
			return getTasks((IRunConfiguration) inputElement);
		return new Object[0];
	}

	/**
	 * The visible tasks that run in the configuration.
	 */
	static ITargetTask[] getTasks(IRunConfiguration context)
	{
		List<ITargetTask> tasks = new ArrayList<ITargetTask>();
		context.getAssociatedTasks(tasks);
		return TargetTaskUtils.filterVisibleTasks(tasks.toArray(new ITargetTask[tasks.size()]));
	}

	public void dispose()
	{
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}
}
