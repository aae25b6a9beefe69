/*
 * Adds nothing of its own and inherits every operation from Nexus_ConfigM's
 * NexusBusTrace_ConfigDefOperations.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public interface NexusBusTrace_ConfigDefOperations
    extends com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefOperations
{
} // interface NexusBusTrace_ConfigDefOperations
