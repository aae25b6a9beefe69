/*
 * Adapts a native iterator handle to java.util.Iterator, wrapping each object handle it yields in
 * a DataObject. hasNext fetches one handle ahead and keeps it in nextObjHandle, so next returns
 * that one before asking the native side again. A zero handle marks the end.
 */
package com.elnerix.cdt.debug.cw.core.ddd;

import java.util.Iterator;

/**
 * A JNI interface to the CommonImp::MW_DDD_Iterator block database.
 */
public class DataObjectIterator implements Iterator<DataObject> {
	/**
	 * @param inIter
	 */
	DataObjectIterator(long inIter) {
		iterHandle = inIter;
		nextObjHandle = 0;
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
		if(nextObjHandle != 0) {
			return true;
		}
		
		nextObjHandle = nNext(iterHandle);
		
		if(nextObjHandle != 0) {
			return true;
		}
		
		return false;
	}

	public DataObject next() {
		assert iterHandle != 0;
		long objHandle = nextObjHandle;
		if(objHandle == 0) {
			objHandle = nNext(iterHandle);
		}
		if(objHandle == 0) {
			// When the native side has no more objects, next returns null rather than throwing
			// NoSuchElementException.
			return null;
		}
		nextObjHandle = 0;
		return new DataObject(objHandle);
	}
	
	public void remove() {
		throw new 	UnsupportedOperationException();
	}
	
	private native void nRelease(long handle);
	private native long nNext(long iterHandle);

	private long iterHandle;
	private long nextObjHandle;
}
