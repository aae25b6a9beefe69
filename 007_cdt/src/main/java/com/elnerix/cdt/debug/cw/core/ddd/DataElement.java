package com.elnerix.cdt.debug.cw.core.ddd;

/**
 * A JNI interface to the CommanImp::MW_DDD_Block block database.
 */
public class DataElement {
	/**
	 * @param inHandle
	 */
	DataElement(long inHandle) {
		// The wrapper owns the native handle; the caller must call release exactly once.
		elemHandle = inHandle;
	}
	
	@Override
	public void finalize() {
		// Checks only when assertions are enabled, and releases nothing.
		assert elemHandle == 0;
	}
	
	protected long getNativeHandle() {
		return elemHandle;
	}
	
	/**
	 * Release the data element back to the CodeWarrior debugger.
	 */
	public void release() {
		assert elemHandle != 0;
		nRelease(elemHandle);
		// A zero handle marks the element as released; any later call trips the asserts.
		elemHandle = 0;
	}
	
	/**
	 * @return Name of this element.
	 */
	public String getName() {
		assert elemHandle != 0;
		return nGetName(elemHandle);
	}
	
	/**
	 * @return Value of this element, as a string.
	 * @throws DDDException 
	 */
	public String stringValue()
		throws DDDException {
		assert elemHandle != 0;
		return nStringValue(elemHandle);
	}
	
	/**
	 * @return Value of this element, as a boolean.
	 * @throws DDDException 
	 */
	public boolean boolValue()
		throws DDDException {
		assert elemHandle != 0;
		return nBoolValue(elemHandle);
	}
	
	/**
	 * @return Value of this element, as an integer.
	 * @throws DDDException 
	 */
	public int intValue()
		throws DDDException {
		assert elemHandle != 0;
		// nLongValue is read as a Java int; longValue returns the unsigned reading in a long.
		return nLongValue(elemHandle);
	}
	
	/**
	 * @return Value of this element, as an unsigned integer.
	 * @throws DDDException 
	 */
	public long longValue()
	    throws DDDException {
		assert elemHandle != 0;
		return nULongValue(elemHandle);
	}
	
	/**
	 * @return Value of this element, as a floating point.
	 * @throws DDDException 
	 */
	public float floatValue()
		throws DDDException {
		assert elemHandle != 0;
		return nFloatValue(elemHandle);
	}
	
	/**
	 * @param inName  Name of the attribute to find.
	 * @return The attribute, if found.
	 */
	public DataAttribute getAttribute(String inName) {
		assert elemHandle != 0;
		// The returned attribute is a separate native handle the caller must release.
		long attrHandle = nGetAttribute(elemHandle, inName);
		return new DataAttribute(attrHandle); 
	}
	
	/**
	 * @return The tree this data represents, if it does.
	 */
	public DataTree getTree() {
		assert elemHandle != 0;
		long treeHandle = nGetTree(elemHandle);
		// Zero means the element has no tree; null is returned, not a wrapper around a zero
		// handle.
		if(treeHandle == 0) {
			return null;
		}
		// The caller owns the returned tree and must release it.
		return new DataTree(treeHandle);
	}	
	
	private native void nRelease(long handle);
	private native String nGetName(long handle);
	private native String nStringValue(long handle);
	private native boolean nBoolValue(long handle);
	private native int nLongValue(long handle);
	private native long nULongValue(long handle);
	private native float nFloatValue(long handle);
	private native long nGetAttribute(long handle, String name);
	private native long nGetTree(long handle);
	
	private long elemHandle;

}
