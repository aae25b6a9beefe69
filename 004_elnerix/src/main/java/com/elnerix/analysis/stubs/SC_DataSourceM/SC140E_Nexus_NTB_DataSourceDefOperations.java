package com.elnerix.analysis.stubs.SC_DataSourceM;


/**
 * Operations of the IDL interface SC140E_Nexus_NTB_DataSourceDef.
 */
public interface SC140E_Nexus_NTB_DataSourceDefOperations extends com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_NTB_DataSourceDefOperations
{
} // interface SC140E_Nexus_NTB_DataSourceDefOperations
