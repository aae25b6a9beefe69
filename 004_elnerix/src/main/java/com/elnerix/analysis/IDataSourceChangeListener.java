package com.elnerix.analysis;

/**
 * 
 * IDataSourceChangeListener - interface that defines a client interested
 * in changes to data source in an MDF engine
 * 
 */
public interface IDataSourceChangeListener {
	
	/**
	 * datasourceChanged
	 * 
	 * @param e the data event
	 */
	public void datasourceChanged(DataSourceEvent e);
}
