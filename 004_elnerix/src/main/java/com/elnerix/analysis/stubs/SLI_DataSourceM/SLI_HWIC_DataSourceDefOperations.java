/*
 * Extends SLI_DataSourceDefOperations with the same two getters as the DCU_Only operations, plus
 * checkAppSuiteVersion and downloadLatestAppSuite.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

public interface SLI_HWIC_DataSourceDefOperations  extends com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDefOperations
{
	com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Probe_ConfigDef getProbeConfig ();
	com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDef getHWEventSysConfig ();
	com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDefPackage.AppSuiteVersionInfo checkAppSuiteVersion ();
	/**
	 * This is the only operation in this interface that declares an exception, NotStopped.
	 */
	void downloadLatestAppSuite (boolean overrideWarnings) throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
} // interface SLI_HWIC_DataSourceDefOperations
