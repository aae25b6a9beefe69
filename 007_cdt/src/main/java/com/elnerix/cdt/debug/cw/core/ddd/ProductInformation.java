package com.elnerix.cdt.debug.cw.core.ddd;

/**
 * Represents an evaluation board, CPU core or CPU variant.
 *
 */
public class ProductInformation {

	/**
	 * Native handle owned by this object. It is 0 once released.
	 */
	private long descrHandle;
	
	ProductInformation( long inHandle ) {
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

    /** Returns the name of this product. */
	public String getName() {
    	assert(descrHandle != 0);
		return nGetName( descrHandle );
	}

	/** Returns the iterator for the processors of this product. */
	public ProcessorIterator getProcessorIterator() {
		// The caller must release the returned iterator. Returns null when native code gives
		// handle 0.
		long newIter = nGetProcessorIterator(descrHandle);
		if (newIter == 0) {
			return null;
		}
		
		return new ProcessorIterator(newIter);
	}

	/* native methods */
	private native void nRelease( long descrHandle );
	private native String nGetName( long descrHandle );
	private native long nGetProcessorIterator( long descrHandle );
}
