/*
 * Declares the SC_VTB_DataSourceDef reference type by joining its operations with DataSourceDef,
 * DPUMixInDef, EOnCEMixInDef and TracePointMixInDef.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

public interface SC_VTB_DataSourceDef extends SC_VTB_DataSourceDefOperations, com.elnerix.analysis.stubs.DataSourceM.DataSourceDef, DPUMixInDef, EOnCEMixInDef, com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDef
{
} // interface SC_VTB_DataSourceDef
