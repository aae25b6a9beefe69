/*
 * Adds nothing of its own; every operation comes from the SC_ConfigM NTB_ConfigDefOperations
 * interface.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public interface NTB_ConfigDefOperations 
  extends com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDefOperations
{
} // interface NTB_ConfigDefOperations
