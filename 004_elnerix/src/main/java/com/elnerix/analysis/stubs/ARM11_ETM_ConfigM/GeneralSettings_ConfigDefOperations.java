/*
 * Declares no operations itself; all GeneralSettings methods come from the inherited ARM ETM
 * GeneralSettings operations interface.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefOperations;

public interface GeneralSettings_ConfigDefOperations  extends ARM_ETM_GeneralSettings_ConfigDefOperations
{
} // interface GeneralSettings_ConfigDefOperations
