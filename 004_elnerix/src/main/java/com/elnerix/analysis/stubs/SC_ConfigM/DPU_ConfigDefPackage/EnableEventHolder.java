/*
 * Holds one EnableEvent in a public mutable field so CORBA calls can pass it by reference, with
 * stream reading, writing and the type code handed to EnableEventHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public final class EnableEventHolder implements org.omg.CORBA.portable.Streamable {
	public EnableEvent value = null;

	public EnableEventHolder() {
	}

	public EnableEventHolder(EnableEvent initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = EnableEventHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		EnableEventHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return EnableEventHelper.type();
	}

}
