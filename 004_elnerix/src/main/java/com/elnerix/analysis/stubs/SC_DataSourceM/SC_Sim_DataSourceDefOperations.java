/*
 * Declares the operations that SC_Sim_DataSourceDef adds to the DataSourceDef and
 * TracePointMixInDef operation sets. These cover the predefined config string, access to four
 * config objects, turning configuration off, and syncing target images.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

public interface SC_Sim_DataSourceDefOperations  extends com.elnerix.analysis.stubs.DataSourceM.DataSourceDefOperations, com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDefOperations
{

  /**
   * setSimPredefinedConfig and getSimPredefinedConfig are the only operations declared here that
   * throw checked exceptions.
   */
  void setSimPredefinedConfig (String predefinedConfig) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  String getSimPredefinedConfig () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  com.elnerix.analysis.stubs.SC_ConfigM.SC_Sim_Collection_ConfigDef getCollectionConfig ();
  com.elnerix.analysis.stubs.SC_ConfigM.Sim_ConfigDef getSimConfig ();
  com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef getSourceFilePathConfig ();
  com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef getMapFileConfig ();

  void setSimNoConfigure ();

  void syncTargetImages ();
} // interface SC_Sim_DataSourceDefOperations
