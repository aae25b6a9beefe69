/*
 * Combines the DTS and DTE accessors with the generic Nexus bus trace type as a CORBA entity.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDef;

import org.omg.CORBA.portable.IDLEntity;

public abstract interface NexusAHBBusTrace_ConfigDef extends NexusAHBBusTrace_ConfigDefOperations,
		NexusBusTrace_ConfigDef, IDLEntity {
}
