/*
 * Declares the operations a Collection_ConfigDef object adds to those of ConfigDefOperations. It
 * has getters and setters for the update policy, update method, auto-update interval, clock rate,
 * auto-upload, auto-collect and target image file names. It also has a check for target images,
 * two on-run flag setters and an executable file setter. Collection_ConfigDefPOA turns each
 * incoming request into a call on one of these methods.
 */
package com.elnerix.analysis.stubs.ConfigM;

public interface Collection_ConfigDefOperations  extends com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations
{
  void setUpdatePolicy (com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy policy);
  com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy getUpdatePolicy ();
  void setUpdateMethod (com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod updMethod) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod getUpdateMethod ();
  /**
   * On the wire the interval is a CORBA long, which the dispatcher reads with read_long into a
   * 32-bit int.
   */
  void setAutoUpdateInterval (int interval) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  int getAutoUpdateInterval ();
  /**
   * Only this setter and setTargetImages declare NotStopped. The other setters that declare an
   * exception use DataException.
   */
  void setAutoUploadMeasurement (boolean onoff) throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  boolean getAutoUploadMeasurement () throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  void setTargetImages (String[] filenames) throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  String[] getTargetImages () throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  void validateTargetImages (String[] filenames) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  /**
   * Both flags have the same wire type, so their order matters: the dispatcher reads
   * applyTgtConfig before firstRunOnly.
   */
  void setTgtConfigureOnRun (boolean applyTgtConfig, boolean firstRunOnly) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  void setStartMeasurementOnRun (boolean startMeasurement, boolean firstRunOnly) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  void setConfigClockRate (int freq) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  int getConfigClockRate ();
  void setExeFile (String exefile) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  void setAutoCollect (boolean collect) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  boolean getAutoCollect ();
} // interface Collection_ConfigDefOperations
