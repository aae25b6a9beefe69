package com.elnerix.analysis.stubs.SC_DataSourceM;


/**
 * Operations of the IDL interface SC140E_Nexus_Port_DataSourceDef.
 */
public interface SC140E_Nexus_Port_DataSourceDefOperations extends com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDefOperations
{
} // interface SC140E_Nexus_Port_DataSourceDefOperations
