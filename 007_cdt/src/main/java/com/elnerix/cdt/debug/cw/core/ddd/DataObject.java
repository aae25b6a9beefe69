/*
 * Wraps a native handle to a data object and reads its path, type, name and version code through
 * JNI. Each accessor asserts the handle has not yet been released.
 */
package com.elnerix.cdt.debug.cw.core.ddd;

public class DataObject {
	/**
	 * @param inHandle
	 */
	DataObject(long inHandle) {
		objHandle = inHandle;
	}
	
	@Override
	public void finalize() {
		assert objHandle == 0;
		// With assertions disabled the check above is skipped, so this branch releases a handle
		// still held when the object is collected.
		if(objHandle != 0) {
			release();
		}
	}
	
	protected long getNativeHandle() {
		return objHandle;
	}
	
	/**
	 * Release the data object back to the CodeWarrior debugger.
	 */
	public void release() {
		assert objHandle != 0;
		nRelease(objHandle);
		objHandle = 0;
	}
	
	public String getPathName() {
		assert objHandle != 0;
		return nGetFileName(objHandle);
	}

	public String getType() {
		assert objHandle != 0;
		return nGetType(objHandle);
	}

	public String getName() {
		assert objHandle != 0;
		// The name comes from the native property getter, which takes only the handle.
		return nGetProperty(objHandle);
	}

	public long getVersionCode() {
		assert objHandle != 0;
		return nGetVersionCode(objHandle);
	}
	
	private native void nRelease(long handle);
	private native String nGetFileName(long handle);
	private native String nGetType(long handle);
	private native String nGetProperty(long handle);
	private native long nGetVersionCode(long handle);

	private long objHandle;

}
