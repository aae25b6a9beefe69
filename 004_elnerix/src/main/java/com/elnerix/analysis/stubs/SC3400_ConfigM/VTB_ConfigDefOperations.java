package com.elnerix.analysis.stubs.SC3400_ConfigM;

/**
 * SC3400_ConfigM.VTB_ConfigDef interface definition.
 */

public interface VTB_ConfigDefOperations extends com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefOperations
{
} // interface VTB_ConfigDefOperations
