package com.elnerix.analysis;

/**
 * Implemented by clients notified when a data object is deleted.
 */
public interface IDataObjDeleteListener {

	/**
	 * Data Obj has been deleted
	 * 
	 * @param e
	 *            data object delete event
	 */
	public void dataobjDelete(DataObjEvent e);
}
