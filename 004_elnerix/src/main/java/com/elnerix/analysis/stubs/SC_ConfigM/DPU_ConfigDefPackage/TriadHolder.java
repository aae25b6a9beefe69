/*
 * Holds one Triad in a public field so CORBA calls can pass it by reference, with all marshalling
 * handed to TriadHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public final class TriadHolder implements org.omg.CORBA.portable.Streamable {
	public Triad value = null;

	public TriadHolder() {
	}

	public TriadHolder(Triad initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = TriadHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		TriadHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return TriadHelper.type();
	}

}
