/*
 * Declares the HCS08-specific operations of a data source: predefined and collection
 * configuration, configuration objects, the DBG version query and target image syncing. It
 * inherits the general data source and trace-point operations, and MCU_HCS08_DataSourceDefPOA
 * dispatches remote calls to an implementation of all of them.
 */
package com.elnerix.analysis.stubs.MCU_DataSourceM;

import com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefOperations;
import com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.MCU_ConfigM.HCS08_ConfigDef;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDef;

public interface MCU_HCS08_DataSourceDefOperations extends DataSourceDefOperations, TracePointMixInDefOperations 
{


    /**
     * The getter and setter for the predefined configuration, and getDBGVersion, can raise
     * NotStopped as well as DataException.
     */
    public void setPredefinedConfig(String pc) throws DataException,NotStopped;

    public String getPredefinedConfig() throws DataException,NotStopped;

    public MCU_HCS08_Collection_ConfigDef getCollectionConfig();

    /**
     * The int result crosses the wire as a 32-bit CORBA long, written by the servant with
     * write_long.
     */
    public int getDBGVersion(String proc) throws DataException,NotStopped;

    public HCS08_ConfigDef getConfig();

    public SourceFilePath_ConfigDef getSourceFilePathConfig();

    public MapFile_ConfigDef getMapFileConfig();

    public void setNoConfigure();

    public void syncTargetImages();
}
