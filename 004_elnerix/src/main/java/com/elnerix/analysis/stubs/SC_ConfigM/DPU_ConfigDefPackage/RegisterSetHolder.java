/*
 * Holds one RegisterSet in a mutable public field so CORBA calls can pass it by reference, with
 * marshalling and the type code handed to RegisterSetHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public final class RegisterSetHolder implements org.omg.CORBA.portable.Streamable {
	public RegisterSet value = null;

	public RegisterSetHolder() {
	}

	public RegisterSetHolder(RegisterSet initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = RegisterSetHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		RegisterSetHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return RegisterSetHelper.type();
	}

}
