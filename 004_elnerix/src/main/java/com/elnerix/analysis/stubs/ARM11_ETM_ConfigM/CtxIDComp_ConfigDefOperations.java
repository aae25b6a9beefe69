/*
 * Declares no operations of its own and only inherits those of
 * ARM_ETM_CtxIDComp_ConfigDefOperations.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public interface CtxIDComp_ConfigDefOperations  extends com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_CtxIDComp_ConfigDefOperations
{
} // interface CtxIDComp_ConfigDefOperations
