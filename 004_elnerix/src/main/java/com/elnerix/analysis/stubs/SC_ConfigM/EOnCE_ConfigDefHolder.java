/*
 * Carries one EOnCE_ConfigDef reference in a mutable value field for CORBA out and inout
 * parameters; reading, writing and the TypeCode all go through EOnCE_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

final public class EOnCE_ConfigDefHolder implements org.omg.CORBA.portable.Streamable {
	public EOnCE_ConfigDef value = null;

	public EOnCE_ConfigDefHolder () {
	}

	public EOnCE_ConfigDefHolder (EOnCE_ConfigDef _arg) {
		value = _arg;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = EOnCE_ConfigDefHelper.read (in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		EOnCE_ConfigDefHelper.write (out, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return EOnCE_ConfigDefHelper.type ();
	}

}
