/*
 * Carries the operations a servant implements, all inherited from the ARM ETM address-comparator
 * operations, and adds none.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefOperations;

public interface AddrComps_ConfigDefOperations extends ARM_ETM_AddrComps_ConfigDefOperations
{
} // interface AddrComps_ConfigDefOperations
