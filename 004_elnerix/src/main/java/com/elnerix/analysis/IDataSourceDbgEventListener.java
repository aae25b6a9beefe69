package com.elnerix.analysis;

/**
 * Implemented by clients notified of debug events from a data source.
 */
public interface IDataSourceDbgEventListener {

	/**
	 * datasourceDbgEvent - 
	 * 
	 * @param e the data event
	 */
	public void datasourceDbgEvent(DataSourceDbgEvent e);
}
