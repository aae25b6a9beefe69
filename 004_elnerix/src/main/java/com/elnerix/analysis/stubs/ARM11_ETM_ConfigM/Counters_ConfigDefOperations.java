/*
 * Carries the counter operations a servant implements, all inherited from the ARM ETM counter
 * operations, and adds none.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefOperations;

public interface Counters_ConfigDefOperations extends ARM_ETM_Counters_ConfigDefOperations
{
} // interface Counters_ConfigDefOperations
