/*
 * Supplies the HCS08 data source editor with its configuration forms. Each of the three known form
 * IDs maps to one form, which is created on first request and cached for later calls.
 * setParentEditor must run before getForm, because every form is built with the stored editor. An
 * ID that matches no branch yields null.
 */
package com.elnerix.analysis.editors.datasource.MCU_HCS08;

import com.elnerix.analysis.editors.datasource.DataSourceConfigForm;
import com.elnerix.analysis.editors.datasource.DataSourceEditor;
import com.elnerix.analysis.editors.datasource.IDataSourceConfigForm;
import com.elnerix.analysis.editors.datasource.IDataSourceEditor;

import org.eclipse.swt.widgets.Composite;

public class DataSourceEditorImpl implements IDataSourceEditor
{
	private HCS08DataSourceHomeForm homePage = null;
	private DataSourceEditor dsEditor = null;
	private HCS08DataCollectionForm collectionPage = null;
	private HCS08SettingsForm hcs08settingspage = null; 

	public void setParentEditor(DataSourceEditor editor) {
		dsEditor = editor;
		// Both form constructors set this same flag on the editor too.
		dsEditor.style8156 = true;
	}

	public String getHomeFormID() {
		// This is the collection form's ID, so getForm with it yields HCS08DataCollectionForm, not
		// HCS08DataSourceHomeForm.
		return HCS08DataCollectionForm.ID;
	}

	/**
	 * Returns the form for the given ID, creating it on first request.
	 */
	public IDataSourceConfigForm getForm(Composite parent, String configFormID) 
	{
		// Stays null for an unmatched ID, and that null is what gets returned.
		DataSourceConfigForm form = null;
		// A null configFormID throws NullPointerException here.
		if (configFormID.equals(HCS08DataSourceHomeForm.ID)) {
			if (homePage == null) {
				// The parent is used only on first creation. Later calls with a different parent
				// still return the form built under the first one.
				homePage = new HCS08DataSourceHomeForm(dsEditor, parent);
			}
			form = homePage;
		} else if (configFormID
				.equals(HCS08DataCollectionForm.ID)) {
			if (collectionPage == null) {
				collectionPage = new HCS08DataCollectionForm(dsEditor, parent);
			}
			form = collectionPage;
		}
		else if (configFormID
				.equals("com.elnerix.analysis.editors.datasource.hcs08.hcs08SettingsPage")) {
			if (hcs08settingspage == null) {
				hcs08settingspage = new HCS08SettingsForm(dsEditor, parent);
			}
			form = hcs08settingspage;
		} 
		return (IDataSourceConfigForm) form;
	}

	/**
	 * The overload without a parent always returns null, so forms are reachable only through the
	 * one above.
	 */
	public IDataSourceConfigForm getForm(String configFormID) {
		return null;
	}
}
