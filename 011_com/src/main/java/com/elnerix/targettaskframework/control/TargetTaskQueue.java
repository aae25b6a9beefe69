package com.elnerix.targettaskframework.control;

import com.elnerix.targettaskframework.model.ITargetTask;

import java.util.List;

/**
 * Target tasks to run one after the other.
 */
public interface TargetTaskQueue
{
	List<ITargetTask> getTasks();
}
