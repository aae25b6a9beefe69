/*
 * Declares the operations that an SC_VTB_DataSourceDef servant or stub must provide, on top of
 * everything inherited from the base data-source interface and the three mix-in interfaces. These
 * are string setters and getters for four predefined configurations, accessors for configuration
 * objects and DPU registers, and two calls that return nothing.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

//  Defines the SC_VTB_DataSourceDef object as a specialized case
//  of DataSourceDef.

public interface SC_VTB_DataSourceDefOperations
  extends com.elnerix.analysis.stubs.DataSourceM.DataSourceDefOperations,
          com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDefOperations,
          com.elnerix.analysis.stubs.SC_DataSourceM.EOnCEMixInDefOperations,
          com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDefOperations
{
  //                         VTB specific Operations

  /**
    * Sets the name of the predefined target configuration.
    *
    * @param preconfig  name of the predefined config.
    */
  public void setVTBPredefinedConfig(java.lang.String preconfig) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  /**
   * Read-back counterpart of the setter above; it declares DataException and NotStopped, which the
   * POA skeleton marshals into exception replies.
   */
  public java.lang.String getVTBPredefinedConfig() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  /**
   * Same contract as the VTB pair: one string in, one string out, and the same two declared
   * exceptions.
   */
  public void setPCPredefinedConfig(java.lang.String preconfig) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  public java.lang.String getPCPredefinedConfig() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  
  public void setOCEPredefinedConfig(java.lang.String preconfig) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  public java.lang.String getOCEPredefinedConfig() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  
  public void setChofPredefinedConfig(java.lang.String preconfig) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
  public java.lang.String getChofPredefinedConfig() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

  
  //                         Configurators

  public com.elnerix.analysis.stubs.SC_ConfigM.SC_VTB_Collection_ConfigDef getCollectionConfig();
  /**
   * This accessor and the ones after it declare no exceptions, so the skeleton dispatches them
   * without a try block.
   */
  public com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDef getVTBConfig();
  public com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef getSourceFilePathConfig();
  public com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef getMapFileConfig();

  public com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.RegisterSet getDPURegisters();

  //               Stores the given metric names
  public void saveMetricNames(java.lang.String[] metricNames);

  /**
   * Takes no argument and returns nothing; the skeleton sends an empty reply once it returns.
   */
  public void setVTBNoConfigure();

} // interface
