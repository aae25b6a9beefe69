package com.elnerix.analysis;

/**
 * 
 * IDataFileChangeListener - interface that defines a client interested
 * in changes to data file metatags or data file child data objects 
 * 
 */
public interface IDataFileChangeListener {
	
	/**
	 * datafileChanged 
	 * 
	 * @param e the data file event
	 */
	public void datafileChanged(DataFileEvent e);
}
