/*
 * Wraps a native handle to one attribute entry and reads its name and value through JNI calls.
 * Every accessor asserts a non-zero handle, so the owner must call release once and not use the
 * object afterwards. finalize only asserts that this has happened.
 */
package com.elnerix.cdt.debug.cw.core.ddd;

/**
 * A JNI interface to the ddd_attr database entry.
 */
public class DataAttribute {
	/**
	 * @param inHandle
	 */
	DataAttribute(long inHandle) {
		attrHandle = inHandle;
	}
	
	@Override
	public void finalize() {
		assert attrHandle == 0;
	}
	
	protected long getNativeHandle() {
		return attrHandle;
	}
	
	/**
	 * Release the data attribute back to the CodeWarrior debugger.
	 */
	public void release() {
		assert attrHandle != 0;
		nRelease(attrHandle);
		// Zeroing the handle marks the release as done, which both finalize and later accessors
		// check.
		attrHandle = 0;
	}
	
	/**
	 * @return Name of this attribute.
	 */
	public String getName() {
		assert attrHandle != 0;
		return nGetName(attrHandle);
	}
	
	public String stringValue()
		throws DDDException {
		assert attrHandle != 0;
		return nStringValue(attrHandle);
	}
	
	public boolean boolValue()
		throws DDDException {
		assert attrHandle != 0;
		return nBoolValue(attrHandle);
	}
	
	public int intValue()
		throws DDDException {
		assert attrHandle != 0;
		// intValue reads through the native signed getter, and longValue through the unsigned one.
		return nLongValue(attrHandle);
	}
	
	public long longValue()
	    throws DDDException {
		assert attrHandle != 0;
		return nULongValue(attrHandle);
	}
	
	public float floatValue()
		throws DDDException {
		assert attrHandle != 0;
		return nFloatValue(attrHandle);
	}
	
	private native void nRelease(long handle);
	private native String nGetName(long handle);
	private native String nStringValue(long handle);
	private native boolean nBoolValue(long handle);
	private native int nLongValue(long handle);
	private native long nULongValue(long handle);
	private native float nFloatValue(long handle);
	
	private long attrHandle;

}
