package com.elnerix.cdt.debug.cw.core.ddd;

import java.util.Iterator;

/**
 * Iterator over native product entries. The iterator and each ProductInformation it returns own
 * native handles that the caller must release.
 */
public class ProductIterator implements Iterator<ProductInformation> {

	private long iterHandle;
	/**
	 * Handle fetched ahead by hasNext and not yet returned by next. It is 0 when none is pending.
	 */
	private long nextObjHandle;
	
	ProductIterator( long inIter ) {
		iterHandle = inIter;
		nextObjHandle = 0;
	}
    
    @Override
	protected void finalize() {
    	assert(iterHandle == 0);
    }
    
    protected long getNativeHandle() {
    	return iterHandle;
    }

    /** Closes this iterator, freeing resources */
    public void release() {
    	assert(iterHandle != 0);
    	nRelease(iterHandle);
    	iterHandle = 0;
    }

    /** @return Returns true if the iteration has more elements. */
	public boolean hasNext() {
    	assert(iterHandle != 0);
		if (nextObjHandle != 0) {
			return true;
		} else {
			// Advances the native iterator and keeps the handle, so the following next returns
			// this element instead of skipping it.
			nextObjHandle = nNext(iterHandle);
	    	if (nextObjHandle != 0) {
	    		return true;
	    	} else {
				return false;
	    	}
		}
	}

	/** Returns the next element in the iteration, or null if no more elements are available */
	public ProductInformation next() {
    	assert(iterHandle != 0);
		long objHandle = nextObjHandle;
		if (objHandle == 0) {
	    	objHandle = nNext(iterHandle);
		}
		// At the end, next returns null instead of throwing NoSuchElementException.
		if (objHandle == 0) {
			return null;
		}
		// Clears the pending handle so the following call advances the native iterator.
		nextObjHandle = 0;
		return new ProductInformation(objHandle);
	}

	/** Not supported, throws UnsupportedOperationException */
	public void remove() {
		throw new UnsupportedOperationException();
	}

	/* Native methods */
	private native void nRelease( long iterHandle );
	private native long nNext( long iterHandle );
}
