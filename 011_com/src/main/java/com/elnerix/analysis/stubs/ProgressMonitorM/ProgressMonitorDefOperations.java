package com.elnerix.analysis.stubs.ProgressMonitorM;

import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefPackage.TaskType;

/**
 * Adds task type and percentage queries to the inherited subscribe operation.
 */
public interface ProgressMonitorDefOperations extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations 
{
  /**
   * Get the Task Type
   */
  TaskType getTaskType ();

  /**
   * Get the completion percentage of the task
   */
  int getPercentage ();
}
