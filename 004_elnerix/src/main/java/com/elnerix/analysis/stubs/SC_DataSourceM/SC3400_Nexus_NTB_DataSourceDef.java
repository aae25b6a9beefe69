/*
 * Reference type joining its operations with three parent interfaces.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

public interface SC3400_Nexus_NTB_DataSourceDef extends SC3400_Nexus_NTB_DataSourceDefOperations,
        SC_Nexus_NTB_DataSourceDef, DPUMixInDef, DPUNexusMixInDef {
}
