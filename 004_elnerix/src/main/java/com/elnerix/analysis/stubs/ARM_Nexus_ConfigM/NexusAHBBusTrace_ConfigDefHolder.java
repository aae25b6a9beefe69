/*
 * Carries one NexusAHBBusTrace_ConfigDef reference in a public mutable field for out and inout
 * arguments. _read and _write delegate marshalling to the helper, and _type returns the helper's
 * cached TypeCode.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

public final class NexusAHBBusTrace_ConfigDefHolder implements
		org.omg.CORBA.portable.Streamable {
	public NexusAHBBusTrace_ConfigDef value = null;

	public NexusAHBBusTrace_ConfigDefHolder() {
	}

	public NexusAHBBusTrace_ConfigDefHolder(NexusAHBBusTrace_ConfigDef initialValue) {
		value = initialValue;
	}

	@Override
	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = NexusAHBBusTrace_ConfigDefHelper.read(i);
	}

	@Override
	public void _write(org.omg.CORBA.portable.OutputStream o) {
		NexusAHBBusTrace_ConfigDefHelper.write(o, value);
	}

	@Override
	public org.omg.CORBA.TypeCode _type() {
		return NexusAHBBusTrace_ConfigDefHelper.type();
	}

}
