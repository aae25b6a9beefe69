/*
 * Declares the port data source operations: those of the Nexus data source and probe mix-in, plus
 * fetching its collection configuration.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

public interface SC_Nexus_Port_DataSourceDefOperations extends  com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_DataSourceDefOperations, com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDefOperations{

/**
     * Java mapping for the interface methods
     */
    public com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDef getCollectionConfig() ;
}
