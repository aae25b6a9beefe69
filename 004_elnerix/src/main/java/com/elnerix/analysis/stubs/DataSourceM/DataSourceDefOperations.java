/*
 * Declares the operations a DataSourceDef object offers on top of those it inherits from
 * RegisterDefOperations. They cover name and identity strings, a progress monitor reference, the
 * data file, the measurement operations (configure, apply target configuration, start, stop,
 * collect data and the collecting check), processing status and cancellation, configuration files
 * with save and saveAs, cycle count and history, and trace control. DataSourceDefPOA implements
 * this interface and dispatches each remote request to one of these methods by name. The checked
 * exceptions declared here are the ones it sends back to the caller as exception replies.
 */
package com.elnerix.analysis.stubs.DataSourceM;

public interface DataSourceDefOperations extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations
{
  String[][] info ();
  boolean configModified ();
  void setName (String name);
  String getName ();
  String getCore ();
  String getGUID ();
  String getUIPlugin ();
  String getTargetConfigPlugin ();
  com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef getProgressMonitor ();
  /**
   * setDataFile is the only operation here that can throw NotStopped, and the POA dispatch writes
   * that exception with NotStoppedHelper.
   */
  void setDataFile (String datafile) throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  String getDataFile ();
  void configureMeasurement (String configured_by) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  void applyTargetConfig () throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  void startMeasurement () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
  void stopMeasurement () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
  com.elnerix.analysis.stubs.DataFileM.DataFileDef collectData () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
  boolean isCollecting () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
  boolean isProcessing ();
  void cancelProcessing ();
  com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef getBaseCollectionConfig ();
  String getConfigFile ();
  boolean save (String path) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  boolean saveAs (String path) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
  void delete ();
  com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem getCycleCount ();
  com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem[] getCycleHistory ();
  void createDatafile ();
  void closeSession ();
  void resetTrace ();
  void setTraceEnabled (boolean enabled);
  boolean getTraceEnabled ();
}
