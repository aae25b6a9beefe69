/*
 * Operation signatures of the trigger configuration, all inherited from the more general trigger
 * operations interface.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefOperations;

public interface Trigger_ConfigDefOperations
    extends ARM_ETM_Trigger_ConfigDefOperations
{
} // interface Trigger_ConfigDefOperations
