package com.elnerix.analysis;

/**
 * 
 * IDataSourceDeleteListener - interface that defines a client interested
 * in deletion of data source in an MDF engine
 * 
 */
public interface IDataSourceDeleteListener {
	
	/**
	 * datasourceDelete
	 * 
	 * @param e the data source delete event
	 */
	public void datasourceDelete(DataSourceDeleteEvent e);
}
