/*
 * Joins the mux operations to the base AHB bus trace type and names the byte mux codes DRAHB and
 * DWAHB.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

import org.omg.CORBA.portable.IDLEntity;

public abstract interface NexusAHBBusTrace_2_ConfigDef extends NexusAHBBusTrace_2_ConfigDefOperations,
		NexusAHBBusTrace_ConfigDef, IDLEntity {

	public static final byte DRAHB = 0;
	public static final byte DWAHB = 1;
}
