/*
 * Declares the operations of SC_Nexus_DataSourceDef on top of the inherited Nexus data-source and
 * EOnCE mix-in operations. Three setter and getter pairs handle predefined configuration names as
 * strings for PC, OCE and Chof, and each of them declares DataException and NotStopped. Two
 * further getters return the bus-trace and core-trace configuration objects and declare no checked
 * exceptions.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDefOperations;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef;

public interface SC_Nexus_DataSourceDefOperations extends Nexus_DataSourceDefOperations, EOnCEMixInDefOperations 
{
    /**
     * Same signature pattern as the OCE and Chof setters below; any of the three can fail with
     * either declared exception.
     */
    void setPCPredefinedConfig (String predefinedConfig) throws DataException, NotStopped;

    /**
     * Reading the name can also throw NotStopped, not only setting it.
     */
    String getPCPredefinedConfig () throws DataException, NotStopped;

    void setOCEPredefinedConfig (String predefinedConfig) throws DataException, NotStopped;

    String getOCEPredefinedConfig () throws DataException, NotStopped;

    void setChofPredefinedConfig (String predefinedConfig) throws DataException, NotStopped;

    String getChofPredefinedConfig () throws DataException, NotStopped;

    /**
     *  Get the current SC_NexusBusTrace's configuration
     */
    NexusBusTrace_ConfigDef getSCNexusBusTraceConfig ();

    /**
     *  Get the current NexusCoreTrace's configuration
     */
    NexusCoreTrace_ConfigDef getNexusCoreTraceConfig ();

} // interface SC_Nexus_DataSourceDefOperations
