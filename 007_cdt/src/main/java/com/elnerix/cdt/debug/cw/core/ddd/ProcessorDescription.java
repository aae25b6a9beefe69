package com.elnerix.cdt.debug.cw.core.ddd;

/**
 * Wraps a native IDebugDatabase interface supplying processor information.
 *
 */
public class ProcessorDescription {

	/**
	 * Native handle owned by this object. It is 0 once released.
	 */
	private long descrHandle;
	
	ProcessorDescription( long inHandle ) {
		descrHandle = inHandle;
	}
	
    @Override
	public void finalize() {
    	// Checks that release was called before collection, but only when assertions are enabled.
    	assert(descrHandle == 0);
    }
    
    protected long getNativeHandle() {
    	return descrHandle;
    }
    
    /** Releases resources held by this instance. */
    public void release() {
    	// release must be called exactly once. A second call fails this assertion.
    	assert(descrHandle != 0);
    	nRelease(descrHandle);
    	descrHandle = 0;
    }

    /** Returns the name of this processor. */
	public String getName() {
    	assert(descrHandle != 0);
		return nGetName( descrHandle );
	}

	/** Returns the DataObject associated with this processor. */
	public DataObject getDataObject() {
		long objHandle = nGetDataObject(descrHandle);
		if (objHandle == 0) {
			return null;
		}
		
		return new DataObject(objHandle);
	}

	/* native methods */
	private native void nRelease( long descrHandle );
	private native String nGetName( long descrHandle );
	private native long nGetDataObject( long descrHandle );
}
