package com.elnerix.analysis;

/**
 * 
 * IDataSourceCreateListener - interface that defines a client interested
 * in creation of data source in an MDF engine
 * 
 */
public interface IDataSourceCreateListener {
	
	/**
	 * datasourceCreate - 
	 * 
	 * @param e the data event
	 */
	public void datasourceCreate(DataSourceEvent e);
}
