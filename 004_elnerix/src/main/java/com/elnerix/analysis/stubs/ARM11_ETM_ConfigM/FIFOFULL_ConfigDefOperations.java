/*
 * Declares no operations itself; every method comes from the inherited ARM ETM FIFOFULL operations
 * interface.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_FIFOFULL_ConfigDefOperations;

public interface FIFOFULL_ConfigDefOperations  extends ARM_ETM_FIFOFULL_ConfigDefOperations
{
} // interface FIFOFULL_ConfigDefOperations
