/*
 * Operations of Seq_ConfigDef, adding none beyond those inherited from
 * ARM_ETM_Seq_ConfigDefOperations.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public interface Seq_ConfigDefOperations extends com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefOperations
{
} // interface Seq_ConfigDefOperations
