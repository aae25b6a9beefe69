/*
 * Lists the VTB collection configuration operations that an implementation must provide, on top of
 * the inherited Collection_ConfigDef operations. Each feature is a setter that takes one boolean
 * and a getter that returns it. Implementations may throw only the checked exceptions declared
 * here. In the first group, both methods of each pair may throw DataException or NotStopped. In
 * the collect-data pairs, setters declare only NotStopped and getters only DataException.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefOperations;

public interface SC_VTB_Collection_ConfigDefOperations  extends Collection_ConfigDefOperations
{
  void setSeparateInterrupts (boolean onOff) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  boolean getSeparateInterrupts () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  void setDisableInternalLibs (boolean onOff) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  boolean getDisableInternalLibs () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  /**
   * The JTAG, HSST, HEAT and Custom pairs follow the same contract as the other flag pairs in this
   * group: a boolean goes in, the stored boolean comes out, and either DataException or NotStopped
   * may be thrown.
   */
  void setJTAG (boolean onOff) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  boolean getJTAG () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  void setHSST (boolean onOff) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  boolean getHSST () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  void setHEAT (boolean onOff) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  boolean getHEAT () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  void setCustom (boolean onOff) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  boolean getCustom () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  void setBackupEld (boolean backup) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  boolean getBackupEld () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  /**
   * From here on the exceptions split: a setter can fail only with NotStopped and a getter only
   * with DataException, so an implementation cannot report a DataException from these setters.
   */
  void setCollectEventTraceData (boolean collect) throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  boolean getCollectEventTraceData () throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  void setCollectPerformanceData (boolean collect) throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  boolean getCollectPerformanceData () throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  void setCollectTaskData (boolean collect) throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  boolean getCollectTaskData () throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  void setCollectCoverageData (boolean collect) throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  boolean getCollectCoverageData () throws com.elnerix.analysis.stubs.ExceptionM.DataException;
} // interface SC_VTB_Collection_ConfigDefOperations
