/*
 * Declares the same getFixedMemory and getAvailableMemory signatures as the SWIC operations
 * interface, on top of SLI_DataSourceDefOperations.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

public interface SLI_SWIC_Native_DataSourceDefOperations  extends com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDefOperations
{
	int getFixedMemory ();
	int getAvailableMemory ();
} // interface SLI_SWIC_Native_DataSourceDefOperations
