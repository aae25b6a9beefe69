package com.elnerix.analysis.stubs.SC_DataSourceM;


/**
 * IDL interface SC3400_Nexus_DataSourceDef.
 */
public interface SC3400_Nexus_DataSourceDef extends SC3400_Nexus_DataSourceDefOperations, com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_DataSourceDef, com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDef, com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDef, com.elnerix.analysis.stubs.SC_DataSourceM.SC3400_NexusAXIMixInDef, com.elnerix.analysis.stubs.SC_DataSourceM.SC3400_NexusAHBMixInDef, org.omg.CORBA.portable.IDLEntity
{
} // interface SC3400_Nexus_DataSourceDef
