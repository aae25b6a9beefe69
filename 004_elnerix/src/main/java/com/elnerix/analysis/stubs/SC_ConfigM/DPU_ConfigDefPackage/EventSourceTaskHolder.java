/*
 * Wraps an EventSourceTask in a mutable Streamable holder so CORBA calls can pass it by reference;
 * the stream reading, writing and type code all come from EventSourceTaskHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public final class EventSourceTaskHolder implements org.omg.CORBA.portable.Streamable {
	public EventSourceTask value = null;

	public EventSourceTaskHolder() {
	}

	public EventSourceTaskHolder(EventSourceTask initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = EventSourceTaskHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		EventSourceTaskHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return EventSourceTaskHelper.type();
	}

}
