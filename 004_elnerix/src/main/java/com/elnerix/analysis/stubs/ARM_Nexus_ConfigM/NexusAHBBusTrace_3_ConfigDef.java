/*
 * Joins the mux operations to the base AHB trace type with its own codes, where DRAHB is 1, not 0.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

import org.omg.CORBA.portable.IDLEntity;

public abstract interface NexusAHBBusTrace_3_ConfigDef extends NexusAHBBusTrace_3_ConfigDefOperations,
		NexusAHBBusTrace_ConfigDef, IDLEntity {
	public static final byte IFAHB = (byte) 0;
	public static final byte DRAHB = (byte) 1;
}
