/*
 * Holds one NexusAHBBusTrace_3_ConfigDef reference in a public mutable field so it can be passed
 * as an out or inout argument. _read and _write delegate marshalling to the helper, and _type
 * returns the helper's cached TypeCode.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

public final class NexusAHBBusTrace_3_ConfigDefHolder implements
		org.omg.CORBA.portable.Streamable {
	public NexusAHBBusTrace_3_ConfigDef value = null;

	public NexusAHBBusTrace_3_ConfigDefHolder() {
	}

	public NexusAHBBusTrace_3_ConfigDefHolder(NexusAHBBusTrace_3_ConfigDef initialValue) {
		value = initialValue;
	}

	@Override
	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = NexusAHBBusTrace_3_ConfigDefHelper.read(i);
	}

	@Override
	public void _write(org.omg.CORBA.portable.OutputStream o) {
		NexusAHBBusTrace_3_ConfigDefHelper.write(o, value);
	}

	@Override
	public org.omg.CORBA.TypeCode _type() {
		return NexusAHBBusTrace_3_ConfigDefHelper.type();
	}

}
