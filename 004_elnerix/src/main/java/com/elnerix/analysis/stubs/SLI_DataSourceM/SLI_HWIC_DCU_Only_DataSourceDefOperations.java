/*
 * Adds getProbeConfig and getHWEventSysConfig, both without arguments, to the operations inherited
 * from SLI_DataSourceDefOperations.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

public interface SLI_HWIC_DCU_Only_DataSourceDefOperations  extends com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDefOperations
{
	com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Probe_ConfigDef getProbeConfig ();
	com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDef getHWEventSysConfig ();
} // interface SLI_HWIC_DCU_Only_DataSourceDefOperations
