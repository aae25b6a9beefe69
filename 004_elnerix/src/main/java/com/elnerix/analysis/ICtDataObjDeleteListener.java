package com.elnerix.analysis;

/**
 * Implemented by clients notified when a data object is deleted.
 */
public interface ICtDataObjDeleteListener {
	/**
	 * Data Obj has been deleted
	 * 
	 * @param e
	 *            data object delete event
	 */
	public void ctDataObjDeleted(DataObjEvent e);
}
