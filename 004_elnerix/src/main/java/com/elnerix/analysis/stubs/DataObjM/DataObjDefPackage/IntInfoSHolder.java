/*
 * Wraps one IntInfoS in a CORBA Streamable holder for out or inout arguments; marshalling and the
 * TypeCode both come from IntInfoSHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class IntInfoSHolder implements org.omg.CORBA.portable.Streamable{

	public IntInfoS value = null;

	public IntInfoSHolder(){
	}

	public IntInfoSHolder(IntInfoS initialValue){
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i){
		value = IntInfoSHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o){
		IntInfoSHelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type(){
		return IntInfoSHelper.type();
	}

}
