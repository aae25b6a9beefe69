/*
 * Wraps one StrInfoS in a CORBA Streamable holder for out or inout arguments; marshalling and the
 * TypeCode come from StrInfoSHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class StrInfoSHolder implements org.omg.CORBA.portable.Streamable{

	public StrInfoS value = null;

	public StrInfoSHolder(){
	}

	public StrInfoSHolder(StrInfoS initialValue){
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i){
		value = StrInfoSHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o){
		StrInfoSHelper.write(o,value);
	}

	public org.omg.CORBA.TypeCode _type(){
		return StrInfoSHelper.type();
	}

}
