package com.elnerix.analysis;

/**
 * Implemented by clients notified when a data object is modified.
 */
public interface ICtDataObjModifyListener {

	/**
	 * Data Obj has been modified
	 * 
	 * @param e
	 *            data object modified event
	 */
	public void ctDataObjModified(DataObjEvent e);
}
