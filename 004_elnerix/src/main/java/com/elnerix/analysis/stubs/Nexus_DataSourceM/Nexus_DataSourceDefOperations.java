/*
 * Lists the Nexus-specific operations on top of the inherited data source and trace point
 * operations. These are choosing a predefined configuration by name, reading that name back, and
 * getting the port controller, source file path and map file configuration objects.
 */
package com.elnerix.analysis.stubs.Nexus_DataSourceM;

public interface Nexus_DataSourceDefOperations
    extends com.elnerix.analysis.stubs.DataSourceM.DataSourceDefOperations, com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDefOperations
{
    /**
     * Both the setter and the getter for the predefined configuration may throw DataException or
     * NotStopped, so callers must handle either one.
     */
    void setNexusPredefinedConfig (String configName)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
    
    String getNexusPredefinedConfig ()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
    
    /**
     * The three configuration getters declare no exceptions.
     */
    com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef getNexusPortControllerConfig ();
    
    com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef getSourceFilePathConfig ();
    
    com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef getMapFileConfig ();
    
} // interface Nexus_DataSourceDefOperations
