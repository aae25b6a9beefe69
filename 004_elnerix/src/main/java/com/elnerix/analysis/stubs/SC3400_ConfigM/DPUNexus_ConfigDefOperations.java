/*
 * Adds no operations; every operation here comes from the SC_ConfigM operations interface.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public interface DPUNexus_ConfigDefOperations extends com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefOperations
{
} // interface DPUNexus_ConfigDefOperations
