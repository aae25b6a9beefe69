package com.elnerix.cdt.debug.cw.core.ddd;

/**
 * A JNI interface to the CommonImp::MW_DDD_Tree block database.
 */
public class DataTree {
	/**
	 * @param inHandle
	 */
	public DataTree(long inHandle) {
		// The wrapper owns the native handle; it is released by release or, with assertions
		// disabled, during finalization.
		treeHandle = inHandle;
	}
	
	@Override
	public void finalize() {
		assert treeHandle == 0;
		// With assertions disabled, an unreleased tree is released here.
		if(treeHandle != 0) {
			release();
		}
	}
	
	protected long getNativeHandle() {
		return treeHandle;
	}
	
	/**
	 * Release the tree back to the CodeWarrior debugger.
	 */
	public void release() {
		assert treeHandle != 0;
		nRelease(treeHandle);
		treeHandle = 0;
	}
	
	/**
	 * Search the current tree for the element with the given name.
	 * 
	 * @param inName
	 * @return
	 *  The data element, if found.
	 */
	public DataElement findElement(String inName) {
		assert treeHandle != 0;
		long newElem = nFindElement(treeHandle, inName);
		// Zero from the native search means not found; null is returned and no wrapper is made.
		if(newElem == 0) {
			return null;
		}
		// The returned element is a new native handle the caller must release.
		return new DataElement(newElem);
	}
	
	public DataTree findTree(String inName) {
		assert treeHandle != 0;
		long newTree = nFindTree(treeHandle, inName);
		if(newTree == 0) {
			return null;
		}
		// The returned subtree is separate from this tree and must be released on its own.
		return new DataTree(newTree);
	}
	
	/**
	 * Get an iterator for all elements in this tree.
	 */
	public DataElementIterator getElementIterator() {
		assert treeHandle != 0;
		long newIter = nGetElementIterator(treeHandle);
		// Zero means no iterator could be made; callers must check for null before iterating.
		if(newIter == 0) {
			return null;
		}
		return new DataElementIterator(newIter);
	}
	
	/**
	 * Get an iterator for all elements in this tree meeting the given filter.
	 */
	public DataElementIterator getFilteredElementIterator(String inFilter) {
		assert treeHandle != 0;
		long newIter = nGetFilteredElementIterator(treeHandle, inFilter);
		if(newIter == 0) {
			return null;
		}
		// The caller owns the iterator and must release it once iteration is done.
		return new DataElementIterator(newIter);
	}
	
	private native void nRelease(long handle);
	private native long nFindElement(long handle, String filter);
	private native long nFindTree(long handle, String filter);
	private native long nGetElementIterator(long handle);
	private native long nGetFilteredElementIterator(long handle, String filter);

	private long treeHandle;

}
