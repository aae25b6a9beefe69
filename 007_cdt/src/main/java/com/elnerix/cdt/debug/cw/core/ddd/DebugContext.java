package com.elnerix.cdt.debug.cw.core.ddd;

/**
 * A JNI interface to the CommonImp::MW_AppContext block database.
 */
public class DebugContext {
	/**
	 * @param inHandle
	 */
	DebugContext(long inHandle) {
		// The wrapper owns the native handle; it is released by release or, with assertions
		// disabled, during finalization.
		contextHandle = inHandle;
	}
	
	@Override
	public void finalize() {
		assert contextHandle == 0;
		// With assertions disabled, an unreleased context is released here.
		if(contextHandle != 0) {
			release();
		}
	}
	
	protected long getNativeHandle() {
		return contextHandle;
	}
	
	public void release() {
		assert contextHandle != 0;
		nRelease(contextHandle);
		// A zero handle marks the context as released; later property calls trip the asserts.
		contextHandle = 0;
	}
	
	/**
	 * Set a property on this execution context.
	 * @param propType
	 * @param propName
	 */
	public void setProperty(String propType, String propName) {
		assert contextHandle != 0;
		// The value is passed to the native context as is; no check is made here.
		nSetProperty(contextHandle, propType, propName);
	}
	
	/**
	 * Query the given property type on this execution context.
	 * @param propType
	 * @return
	 */
	public String getProperty(String propType) {
		assert contextHandle != 0;
		return nGetProperty(contextHandle, propType);
	}
	
	private native void nRelease(long handle);
	private native String nGetProperty(long contextHandle, String propName);
	private native void nSetProperty(long contextHandle, String propType, String propName);
	
	private long contextHandle;

}
