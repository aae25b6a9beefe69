/*
 * Holds one NexusPortController_ConfigDef reference in a public mutable field so it can serve as
 * an out or inout argument. _read and _write pass the marshalling to the helper, and _type returns
 * the helper's cached TypeCode.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

public final class NexusPortController_ConfigDefHolder implements
		org.omg.CORBA.portable.Streamable {
	public NexusPortController_ConfigDef value = null;

	public NexusPortController_ConfigDefHolder() {
	}

	public NexusPortController_ConfigDefHolder(NexusPortController_ConfigDef initialValue) {
		value = initialValue;
	}

	@Override
	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = NexusPortController_ConfigDefHelper.read(i);
	}

	@Override
	public void _write(org.omg.CORBA.portable.OutputStream o) {
		NexusPortController_ConfigDefHelper.write(o, value);
	}

	@Override
	public org.omg.CORBA.TypeCode _type() {
		return NexusPortController_ConfigDefHelper.type();
	}

}
