/*
 * Adapts a native iterator handle to java.util.Iterator, wrapping each element handle it yields in
 * a DataElement. hasNext fetches one handle ahead and keeps it in nextElemHandle, so next hands
 * that one out before asking the native side again. A zero handle marks the end.
 */
package com.elnerix.cdt.debug.cw.core.ddd;

import java.util.Iterator;

/**
 * A JNI interface to the CommonImp::MW_DDD_Iterator block database.
 */
public class DataElementIterator implements Iterator<DataElement> {
	/**
	 * @param inIter
	 */
	DataElementIterator(long inIter) {
		iterHandle = inIter;
		nextElemHandle = 0;
	}
	
	@Override
	protected void finalize() {
		assert iterHandle == 0;
	}
	
	protected long getNativeHandle() {
		return iterHandle;
	}
	
	/**
	 * Release the data iterator back to the CodeWarrior debugger.
	 */
	public void release() {
		assert iterHandle != 0;
		nRelease(iterHandle);
		iterHandle = 0;
	}
	
	public boolean hasNext() {
		assert iterHandle != 0;
		if(nextElemHandle != 0) {
			return true;
		}
		
		nextElemHandle = nNext(iterHandle);
		
		if(nextElemHandle != 0) {
			return true;
		}
		
		return false;
	}

	public DataElement next() {
		assert iterHandle != 0;
		long elemHandle = nextElemHandle;
		if(elemHandle == 0) {
			elemHandle = nNext(iterHandle);
		}
		if(elemHandle == 0) {
			// At the end, next returns null instead of throwing NoSuchElementException, so a loop
			// that calls next without hasNext must check for null.
			return null;
		}
		nextElemHandle = 0;
		return new DataElement(elemHandle);
	}
	
	public void remove() {
		throw new 	UnsupportedOperationException();
	}
	
	private native void nRelease(long handle);
	private native long nNext(long iterHandle);

	private long iterHandle;
	private long nextElemHandle;
}
