/*
 * Adds no operations, only inheriting ARM_ETM_ETB_ConfigDefOperations.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public interface ETB_ConfigDefOperations
		extends
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ETB_ConfigDefOperations
{
} // interface ETB_ConfigDefOperations
