package com.elnerix.analysis;

/**
 * 
 * IDataFileDeleteListener - interface that defines a client interested
 * in deletion of data file source in an MDF engine
 * 
 */
public interface IDataFileDeleteListener {
	
	/**
	 * datafileDelete
	 * 
	 * @param e the data file event
	 */
	public void datafileDelete(DataFileEvent e);
}
