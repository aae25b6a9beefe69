package com.elnerix.targettaskframework.model;

/**
 * Told when a task provider creates, deletes or edits one of its tasks.
 */
public interface ITaskProviderListener
{
	void taskCreated(ITargetTask newTask);

	void taskDeleted(ITargetTask deletedTask);

	void taskChanged(ITargetTask changedTask);
}
