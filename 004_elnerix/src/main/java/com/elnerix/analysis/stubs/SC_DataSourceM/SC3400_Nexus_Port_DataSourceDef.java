/*
 * Combines SC3400 Nexus port operations with the SC Nexus port data source and four mix-ins.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

public interface SC3400_Nexus_Port_DataSourceDef
        extends SC3400_Nexus_Port_DataSourceDefOperations, SC_Nexus_Port_DataSourceDef, DPUMixInDef, DPUNexusMixInDef, SC3400_NexusAXIMixInDef, SC3400_NexusAHBMixInDef {
} // interface SC3400_Nexus_Port_DataSourceDef
