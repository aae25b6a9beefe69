/*
 * Builds the task groups tree from the input group: the top-level elements are the input's own
 * children, so the input group itself is never shown. A group's children are its visible subgroups
 * followed by its visible tasks. getParent goes back up through the model's own links, from a
 * group to its parent group and from a task to its group.
 */
package com.elnerix.targettaskframework.arrangements;

import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskGroup;
import com.elnerix.targettaskframework.utils.TargetTaskUtils;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree of the task groups arrangement: the groups, their subgroups and tasks whose project is
 * open. The input is the invisible root group.
 */
public class OrganizerPaneContentProvider implements ITreeContentProvider
{
	public Object[] getElements(Object inputElement)
	{
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement)
	{
		// Tasks and every other element have no children, so hasChildren is false for them.
		if (!(parentElement instanceof ITaskGroup))
			return new Object[0];
		ITaskGroup group = (ITaskGroup) parentElement;
		ITaskGroup[] groups = TargetTaskUtils.filterVisibleGroups(group.getGroups());
		ITargetTask[] tasks = TargetTaskUtils.filterVisibleTasks(group.getTasks());
		// With 2 visible subgroups and 3 visible tasks there are 5 children: the groups at
		// positions 0 and 1, the tasks at 2 to 4.
		Object[] children = new Object[groups.length + tasks.length];
		System.arraycopy(groups, 0, children, 0, groups.length);
		System.arraycopy(tasks, 0, children, groups.length, tasks.length);
		return children;
	}

	public Object getParent(Object element)
	{
		if (element instanceof ITaskGroup)
			return ((ITaskGroup) element).getParent();
		if (element instanceof ITargetTask)
			return ((ITargetTask) element).getGroup();
		return null;
	}

	public boolean hasChildren(Object element)
	{
		// Builds the whole filtered list only to test its length, so a group whose members are all
		// hidden gets no expander.
		return getChildren(element).length > 0;
	}

	public void dispose()
	{
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}
}
