/*
 * Extends the collection configuration operations with get/set pairs for trace buffer size,
 * trigger position, stop condition, sync ID inclusion and collection mode. Every setter declares
 * NotStopped and every getter declares DataException.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

public interface SC_Nexus_Port_Collection_ConfigDefOperations extends SC_Nexus_Collection_ConfigDefOperations
{
  /**
   * The only setter here that also declares DataException, alongside NotStopped.
   */
  void setTraceBufferSize (int bufferSize) throws DataException, NotStopped;
  int getTraceBufferSize () throws DataException;
  void setTriggerPosition (com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.TriggerPosition position) throws NotStopped;
  com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.TriggerPosition getTriggerPosition () throws DataException;
  void setStopCondition (com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.StopCondition condition) throws NotStopped;
  com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.StopCondition getStopCondition () throws DataException;
  void setIncludeSyncID (boolean include) throws NotStopped;
  boolean getIncludeSyncID () throws DataException;
  void setCollectionMode (com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.CollectionMode mode) throws NotStopped;
  com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.CollectionMode getCollectionMode () throws DataException;
} // interface SC_Nexus_Port_Collection_ConfigDefOperations
