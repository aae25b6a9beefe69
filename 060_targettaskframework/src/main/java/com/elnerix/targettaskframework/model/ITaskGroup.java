package com.elnerix.targettaskframework.model;

import java.util.List;

/**
 * A named group of target tasks and of other groups.
 */
public interface ITaskGroup
{
	String getName();

	boolean setName(String name);

	ITaskGroup getParent();

	/**
	 * The path of the parent groups and the name, joined with backslashes.
	 */
	String getFullPath();

	/**
	 * The subgroups, then the tasks.
	 */
	Object[] getElements();

	ITargetTask[] getTasks();

	ITaskGroup[] getGroups();

	boolean isEmpty();

	boolean addElement(ITargetTask element);

	boolean addElement(ITaskGroup element);

	void deleteElement(ITargetTask element);

	void deleteElement(ITaskGroup element);

	/**
	 * Deletes every task and subgroup.
	 */
	void clear();

	/**
	 * Adds the tasks of this group and of all its subgroups to the list.
	 */
	void flatten(List<ITargetTask> taskList);
}
