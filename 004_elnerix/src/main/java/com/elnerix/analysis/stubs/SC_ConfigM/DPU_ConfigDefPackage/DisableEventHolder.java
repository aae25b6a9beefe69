/*
 * Wraps a DisableEvent in a mutable Streamable so CORBA calls can pass it by reference, handing
 * its reading, writing and type code to DisableEventHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public final class DisableEventHolder implements org.omg.CORBA.portable.Streamable {
	public DisableEvent value = null;

	public DisableEventHolder() {
	}

	public DisableEventHolder(DisableEvent initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = DisableEventHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		DisableEventHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return DisableEventHelper.type();
	}

}
