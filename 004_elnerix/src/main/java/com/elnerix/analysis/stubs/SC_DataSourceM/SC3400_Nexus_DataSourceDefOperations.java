package com.elnerix.analysis.stubs.SC_DataSourceM;


/**
 * Operations of the IDL interface SC3400_Nexus_DataSourceDef.
 */
public interface SC3400_Nexus_DataSourceDefOperations extends com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_DataSourceDefOperations, com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDefOperations, com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDefOperations, com.elnerix.analysis.stubs.SC_DataSourceM.SC3400_NexusAXIMixInDefOperations, com.elnerix.analysis.stubs.SC_DataSourceM.SC3400_NexusAHBMixInDefOperations
{
} // interface SC3400_Nexus_DataSourceDefOperations
