/*
 * Wraps a TriadConfig in a mutable Streamable holder so CORBA calls can pass it by reference, with
 * reading, writing and the type code handed to TriadConfigHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public final class TriadConfigHolder implements org.omg.CORBA.portable.Streamable {
	public TriadConfig value = null;

	public TriadConfigHolder() {
	}

	public TriadConfigHolder(TriadConfig initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = TriadConfigHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		TriadConfigHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return TriadConfigHelper.type();
	}

}
