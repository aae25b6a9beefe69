package com.elnerix.analysis.stubs.ExceptionM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * CORBA holder that lets a DataObjException travel as an out or inout parameter. _read, _write and
 * _type each delegate to DataObjExceptionHelper, and value stays null until it is set or read from
 * a stream.
 */
public final class DataObjExceptionHolder implements Streamable {
	public DataObjException value = null;

	public DataObjExceptionHolder() {
	}

	public DataObjExceptionHolder(DataObjException initialValue) {
		this.value = initialValue;
	}

	@Override
	public void _read(InputStream i) {
		value = DataObjExceptionHelper.read(i);
	}

	@Override
	public void _write(OutputStream o) {
		DataObjExceptionHelper.write(o, value);
	}

	@Override
	public TypeCode _type() {
		return DataObjExceptionHelper.type();
	}
}
