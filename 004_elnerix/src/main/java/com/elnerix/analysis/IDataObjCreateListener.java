package com.elnerix.analysis;

/**
 * Implemented by clients notified when a data source creates a data object.
 */
public interface IDataObjCreateListener {

	/**
	 * Data Obj has been created within the given data source
	 * 
	 * @param e
	 *            data object created event
	 */
	public void dataobjCreate(DataObjEvent e);
}
