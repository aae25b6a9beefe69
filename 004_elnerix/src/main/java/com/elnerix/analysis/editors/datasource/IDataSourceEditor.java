package com.elnerix.analysis.editors.datasource;

import org.eclipse.swt.widgets.Composite;

/**
 * Contributed as the class attribute of the datasourceEditors extension point. DataSourceEditor
 * picks the contribution whose namespace ends with the data source's UI plugin, then calls
 * setParentEditor before getHomeFormID and getForm.
 */
public interface IDataSourceEditor {
	
	/**
	 * Called by the editor as it constructs the UI to allow the data
	 * source editor callback to track the method of construction. This
	 * allows subtle configuration changes, such as editor pages only
	 * shown if the data source implements some function, and
	 * consistent access to the forms if the user needs to navigate
	 * between pages.
	 */
	public void setParentEditor(DataSourceEditor editor);
	
	/**
	 * The home page is the entry point into the editor. The user is
	 * placed at that page when the editor opens.
	 * @return the String representing the ID of the home page for the editor. The
	 * form returned by getForm for this ID will return the same String from its
	 * getID method.
	 */
	public String getHomeFormID();

	/**
	 * Retrieves the form instance corresponding to the given ID.
	 * @return is the <code>IDataSourceConfigForm</code> instance that has been
	 * associated with the given form ID. The form must be able to draw
	 * itself on the given composite.
	 */
	public IDataSourceConfigForm getForm(Composite parentComposite, String formID);
}
