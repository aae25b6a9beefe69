/*
 * Adds no operations; every operation is inherited from the SC_ConfigM operations interface.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public interface DPU_ConfigDefOperations extends com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefOperations
{
} // interface DPU_ConfigDefOperations
