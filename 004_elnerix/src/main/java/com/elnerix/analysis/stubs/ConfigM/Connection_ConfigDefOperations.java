/*
 * Declares no operations of its own; it only inherits ConfigDefOperations.
 */
package com.elnerix.analysis.stubs.ConfigM;

public interface Connection_ConfigDefOperations extends com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations
{
} // interface Connection_ConfigDefOperations
