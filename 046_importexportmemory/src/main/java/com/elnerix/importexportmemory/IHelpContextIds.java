package com.elnerix.importexportmemory;

/**
 * Utility interface for Task Specific Help Context IDs
 * 
 */
public interface IHelpContextIds {
	
	/**
	 * Each ID is the plugin ID, a dot, and a page name.
	 */
	public static final String
	
	PREFIX = ImportexportmemoryPlugin.getPluginId() + '.',
	TASK_TYPE	= PREFIX + "Task_Type",
	FILL_PAGE	= PREFIX + "Fill_Page",
	IMPORT_PAGE	= PREFIX + "Import_Page",
	EXPORT_PAGE	= PREFIX + "Export_Page";
}
