/*
 * Holds one FIFOFULL configuration reference for out and inout parameters. Its reading, writing
 * and TypeCode are all handled by the Helper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

public final class ARM_ETM_FIFOFULL_ConfigDefHolder implements org.omg.CORBA.portable.Streamable {
	/**
	 * This field starts as null until a constructor or _read sets it.
	 */
	public ARM_ETM_FIFOFULL_ConfigDef value = null;

	public ARM_ETM_FIFOFULL_ConfigDefHolder() {}

	public ARM_ETM_FIFOFULL_ConfigDefHolder(ARM_ETM_FIFOFULL_ConfigDef initialValue) {
		value = initialValue;
	}

	
	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = ARM_ETM_FIFOFULL_ConfigDefHelper.read(input);
	}

	
	public void _write(org.omg.CORBA.portable.OutputStream output) {
		ARM_ETM_FIFOFULL_ConfigDefHelper.write(output, value);
	}

	
	public org.omg.CORBA.TypeCode _type() {
		return ARM_ETM_FIFOFULL_ConfigDefHelper.type();
	}
}
