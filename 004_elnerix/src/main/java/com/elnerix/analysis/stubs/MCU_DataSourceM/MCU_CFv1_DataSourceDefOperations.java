/*
 * Declares the operations specific to the CFv1 data source on top of the inherited data source and
 * trace point operations. MCU_CFv1_DataSourceDef joins them to the CORBA object type, and
 * MCU_CFv1_DataSourceDefPOA dispatches each of them by name to the implementing servant.
 */
package com.elnerix.analysis.stubs.MCU_DataSourceM;

import com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefOperations;
import com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.MCU_ConfigM.CFv1_ConfigDef;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_CFv1_Collection_ConfigDef;

public interface MCU_CFv1_DataSourceDefOperations extends DataSourceDefOperations, TracePointMixInDefOperations
{
  /**
   * Only the two predefined-config methods declare checked exceptions, DataException and
   * NotStopped; the other six can fail only with unchecked exceptions.
   */
  void setPredefinedConfig (String name)
    throws DataException, NotStopped;
  String getPredefinedConfig ()
    throws DataException, NotStopped;
  MCU_CFv1_Collection_ConfigDef getCollectionConfig ();
  CFv1_ConfigDef getConfig ();
  SourceFilePath_ConfigDef getSourceFilePathConfig ();
  MapFile_ConfigDef getMapFileConfig ();
  void setNoConfigure ();
  void syncTargetImages ();
} // interface MCU_CFv1_DataSourceDefOperations
