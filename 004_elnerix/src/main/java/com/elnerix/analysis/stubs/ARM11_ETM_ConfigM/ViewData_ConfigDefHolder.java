package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

/**
 * Holder for the ARM11 ViewData configDef interface: ARM11 ETM Idl Definition
 * for ARM ETM ViewData block
 * 
 */
public final class ViewData_ConfigDefHolder implements
		org.omg.CORBA.portable.Streamable {
	/**
	 * Null until set by the constructor or by _read. Lets the reference be passed as an out or
	 * inout parameter.
	 */
	public ViewData_ConfigDef value = null;

	public ViewData_ConfigDefHolder() {
	}

	public ViewData_ConfigDefHolder(ViewData_ConfigDef initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream) {
		value = ViewData_ConfigDefHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream) {
		ViewData_ConfigDefHelper.write(ostream, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return ViewData_ConfigDefHelper.type();
	}
}
