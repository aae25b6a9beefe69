/*
 * Merges the SC_Nexus port data source operations with four mix-in operation sets into one
 * interface and adds none of its own, so an implementation must supply every inherited method.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

public interface SC3400_Nexus_Port_DataSourceDefOperations extends SC_Nexus_Port_DataSourceDefOperations
                                                                  , DPUMixInDefOperations
                                                                  , DPUNexusMixInDefOperations
                                                                  , SC3400_NexusAXIMixInDefOperations
                                                                  , SC3400_NexusAHBMixInDefOperations
{
} // interface SC3400_Nexus_Port_DataSourceDefOperations
