/*
 * Wraps one NexusAHBBusTrace_2_ConfigDef reference in a public mutable field so it can travel as
 * an out or inout argument. _read and _write hand the marshalling to the helper, and _type returns
 * the helper's cached TypeCode.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

public final class NexusAHBBusTrace_2_ConfigDefHolder implements
		org.omg.CORBA.portable.Streamable {
	public NexusAHBBusTrace_2_ConfigDef value = null;

	public NexusAHBBusTrace_2_ConfigDefHolder() {
	}

	public NexusAHBBusTrace_2_ConfigDefHolder(NexusAHBBusTrace_2_ConfigDef initialValue) {
		value = initialValue;
	}

	@Override
	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = NexusAHBBusTrace_2_ConfigDefHelper.read(i);
	}

	@Override
	public void _write(org.omg.CORBA.portable.OutputStream o) {
		NexusAHBBusTrace_2_ConfigDefHelper.write(o, value);
	}

	@Override
	public org.omg.CORBA.TypeCode _type() {
		return NexusAHBBusTrace_2_ConfigDefHelper.type();
	}

}
