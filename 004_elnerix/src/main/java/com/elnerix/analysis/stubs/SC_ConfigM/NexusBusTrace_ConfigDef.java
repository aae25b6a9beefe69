/*
 * Combines the SC_ConfigM operations with the Nexus_ConfigM NexusBusTrace_ConfigDef interface as a
 * CORBA entity, adding no members.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public interface NexusBusTrace_ConfigDef
    extends com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDefOperations, com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface NexusBusTrace_ConfigDef
