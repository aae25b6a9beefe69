/*
 * Wraps a TraceMode in a mutable Streamable so CORBA calls can pass it by reference, with stream
 * access and the type code handed to TraceModeHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public final class TraceModeHolder implements org.omg.CORBA.portable.Streamable {
	public TraceMode value = null;

	public TraceModeHolder() {
	}

	public TraceModeHolder(TraceMode initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = TraceModeHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		TraceModeHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return TraceModeHelper.type();
	}

}
