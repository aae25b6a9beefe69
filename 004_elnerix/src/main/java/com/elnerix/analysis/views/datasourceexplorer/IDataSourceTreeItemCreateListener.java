/*
 * Callback for DataSourceTreeItem creation, with a getter and setter for the listener's
 * Listen2DSTreeItemGUID string.
 */
package com.elnerix.analysis.views.datasourceexplorer;

public interface IDataSourceTreeItemCreateListener {
	
	public void dataSourceTreeItemCreate(DataSourceTreeItem item);
	public String getListen2DSTreeItemGUID();
	public void setListen2DSTreeItemGUID(String guid);

}
