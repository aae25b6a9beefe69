package com.elnerix.analysis.stubs.SC_DataSourceM;


/**
 * Operations of the IDL interface SC3400_Nexus_NTB_DataSourceDef.
 */
public interface SC3400_Nexus_NTB_DataSourceDefOperations extends com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_NTB_DataSourceDefOperations, com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDefOperations, com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDefOperations
{
} // interface SC3400_Nexus_NTB_DataSourceDefOperations
