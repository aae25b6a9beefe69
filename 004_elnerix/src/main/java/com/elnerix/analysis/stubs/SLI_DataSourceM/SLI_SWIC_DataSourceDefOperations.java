/*
 * Adds two int-returning memory getters without arguments to the inherited data source operations.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

public interface SLI_SWIC_DataSourceDefOperations  extends com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDefOperations
{
	int getFixedMemory ();
	int getAvailableMemory ();
} // interface SLI_SWIC_DataSourceDefOperations
