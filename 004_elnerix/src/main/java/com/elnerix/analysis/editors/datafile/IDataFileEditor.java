package com.elnerix.analysis.editors.datafile;

import org.eclipse.swt.widgets.Composite;

/**   
 * com.elnerix.analysis.editors.datafile is a package to define the
 * dynamic UI elements for the generic editor to support extension point.
 * IDataFileEditor is an interface which define the common methods for
 * DataFileEditor, relatively, which is used to connect those forms together.
 */
public interface IDataFileEditor {

	/**
	 * Set the parentEditor to this class to access the ui form actions. 
	 * 
	 * @param aEditor the parent editor.
	 */
	public void setParentEditor(DataFileEditor aEditor);

	/**
	 * Return the ID of the home form which will be opened first in the page.
	 * 
	 * @return The ID of the home form.
	 */
	public String getHomeFormID();

	/**
	 * Return the form with the given ID, created on the given parent.
	 */
	public IDataFileConfigForm getForm(Composite aParent, String aFormID);
}
