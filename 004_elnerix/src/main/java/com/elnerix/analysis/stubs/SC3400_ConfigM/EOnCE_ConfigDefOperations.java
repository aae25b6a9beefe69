/*
 * Adds no operations; every operation comes from the SC_ConfigM operations interface.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public interface EOnCE_ConfigDefOperations extends com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefOperations
{
} // interface EOnCE_ConfigDefOperations
