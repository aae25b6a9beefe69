/*
 * Declares no operations of its own, only inheriting ARM_ETM_DataComps_ConfigDefOperations.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public interface DataComps_ConfigDefOperations
		extends
			com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefOperations
{
} // interface DataComps_ConfigDefOperations
