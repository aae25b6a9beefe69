/*
 * Adds four boolean get/set pairs, for event trace, performance, task and coverage data
 * collection, on top of Collection_ConfigDefOperations. Each setter declares NotStopped and each
 * getter declares DataException.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

public interface SC_Nexus_Collection_ConfigDefOperations extends Collection_ConfigDefOperations
{
  /**
   * SC_Nexus_Collection_ConfigDefPOA dispatches these eight methods as operation indices 0 through
   * 7, in this order.
   */
  void setCollectEventTraceData (boolean onoff) throws NotStopped;
  boolean getCollectEventTraceData () throws DataException;
  void setCollectPerformanceData (boolean onoff) throws NotStopped;
  boolean getCollectPerformanceData () throws DataException;
  void setCollectTaskData (boolean onoff) throws NotStopped;
  boolean getCollectTaskData () throws DataException;
  void setCollectCoverageData (boolean onoff) throws NotStopped;
  boolean getCollectCoverageData () throws DataException;
} // interface SC_Nexus_Collection_ConfigDefOperations
