package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.CollectionMode;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.StopCondition;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.TriggerPosition;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

/** ETM configuration definition that controls the collection options. */
public interface ARM_ETM_Port_Collection_ConfigDefOperations  extends ARM_ETM_Collection_ConfigDefOperations
{

  /** Support set/get of TraceBufferSize option. */
  void setTraceBufferSize (int numEntries) throws DataException, NotStopped;
  /**
   * Setters in this interface declare NotStopped, and getters declare only DataException.
   * setTraceBufferSize is the one operation that declares both.
   */
  int getTraceBufferSize () throws DataException;

  /** Configure what portion of trace data should be saved in the trace buffer.
      @param where Indicates where, relative to the trigger, the data is saved. */
  void setTriggerPosition (TriggerPosition where) throws NotStopped;
  TriggerPosition getTriggerPosition () throws DataException;

  /** Configure when to stop collecting trace data.
      @param when Indicates when tracing should stop collecting data. */
  void setStopCondition (StopCondition when) throws NotStopped;
  StopCondition getStopCondition () throws DataException;

  /** Configure whether sync IDs are included in the trace data. */
  void setIncludeSyncID (boolean onoff) throws NotStopped;
  boolean getIncludeSyncID () throws DataException;

  /** Configure the collection mode. */
  void setCollectionMode (CollectionMode mode) throws NotStopped;
  /**
   * The remaining operations dispatched by the servant are not declared here; they come from
   * ARM_ETM_Collection_ConfigDefOperations, which this interface extends.
   */
  CollectionMode getCollectionMode () throws DataException;

} // interface ARM_ETM_Port_Collection_ConfigDefOperations
