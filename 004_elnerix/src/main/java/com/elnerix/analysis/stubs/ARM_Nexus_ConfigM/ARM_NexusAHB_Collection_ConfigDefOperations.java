/*
 * Declares the ARM Nexus AHB collection settings as setter and getter pairs, on top of the generic
 * collection operations. Setters declare NotStopped and getters declare DataException; the trace
 * buffer size setter declares both.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage.CollectionMode;
import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage.StopCondition;
import com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage.TriggerPosition;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

public interface ARM_NexusAHB_Collection_ConfigDefOperations extends Collection_ConfigDefOperations
{
  /**
   * This is the only setter that can also raise DataException, so callers must handle both
   * exceptions here.
   */
  void setTraceBufferSize (int size) throws DataException, NotStopped;
  int getTraceBufferSize () throws DataException;
  /**
   * Trigger position, stop condition and collection mode use types from the
   * ARM_NexusAHB_Collection_ConfigDefPackage package rather than primitives.
   */
  void setTriggerPosition (TriggerPosition position) throws NotStopped;
  TriggerPosition getTriggerPosition () throws DataException;
  void setStopCondition (StopCondition condition) throws NotStopped;
  StopCondition getStopCondition () throws DataException;
  void setIncludeSyncID (boolean yesorno) throws NotStopped;
  boolean getIncludeSyncID () throws DataException;
  /**
   * The collect flags for event trace, performance, task and coverage data are four separate
   * boolean settings, each with its own setter and getter.
   */
  void setCollectEventTraceData (boolean yesorno) throws NotStopped;
  boolean getCollectEventTraceData () throws DataException;
  void setCollectPerformanceData (boolean yesorno) throws NotStopped;
  boolean getCollectPerformanceData () throws DataException;
  void setCollectTaskData (boolean yesorno) throws NotStopped;
  boolean getCollectTaskData () throws DataException;
  void setCollectCoverageData (boolean yesorno) throws NotStopped;
  boolean getCollectCoverageData () throws DataException;
  void setCollectionMode (CollectionMode mode) throws NotStopped;
  CollectionMode getCollectionMode () throws DataException;
} // interface ARM_NexusAHB_Collection_ConfigDefOperations
