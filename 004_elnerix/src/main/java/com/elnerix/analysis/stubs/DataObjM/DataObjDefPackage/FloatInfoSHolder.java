/*
 * Wraps a FloatInfoS in a CORBA Streamable holder so it can travel as an out or inout argument;
 * reading, writing and the TypeCode all come from FloatInfoSHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class FloatInfoSHolder implements org.omg.CORBA.portable.Streamable{

	public FloatInfoS value = null;

	public FloatInfoSHolder(){
	}

	public FloatInfoSHolder(FloatInfoS initialValue){
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i){
		value = FloatInfoSHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o){
		FloatInfoSHelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type(){
		return FloatInfoSHelper.type();
	}

}
