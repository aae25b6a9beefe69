/*
 * Supplies the CFv1 data source editor with its pages: getForm maps a form ID to one of three form
 * classes, creates each form on first request with the stored parent editor, and then returns that
 * same instance. setParentEditor must be called before the first getForm, since the forms are
 * built with that editor.
 */
package com.elnerix.analysis.editors.datasource.MCU_CFv1;

import com.elnerix.analysis.editors.datasource.DataSourceConfigForm;
import com.elnerix.analysis.editors.datasource.DataSourceEditor;
import com.elnerix.analysis.editors.datasource.IDataSourceConfigForm;
import com.elnerix.analysis.editors.datasource.IDataSourceEditor;

import org.eclipse.swt.widgets.Composite;

/**
 * Returns the pages for this datasource.
 */
public class DataSourceEditorImpl implements IDataSourceEditor
{
	private CFv1DataSourceHomeForm homePage = null;
	private DataSourceEditor dsEditor = null;
	private CFv1DataCollectionForm collectionPage = null;
	private CFv1SettingsForm cfv1settingspage = null;

	public void setParentEditor(DataSourceEditor editor)
	{
		dsEditor = editor;
		dsEditor.style8156=true;
	}

	/**
	 * Names the data collection form, so that page opens first rather than CFv1DataSourceHomeForm;
	 * the ID matches the literal in getForm.
	 */
	public String getHomeFormID()
	{
		return "com.elnerix.analysis.editors.datasource.cfv1.DataCollectionForm";
	}
	
	/**
	 * An ID that matches none of the three branches returns null. The parent composite is used
	 * only when a form is first created; later calls ignore it.
	 */
	public com.elnerix.analysis.editors.datasource.IDataSourceConfigForm getForm(Composite parent, String configFormID) {
		DataSourceConfigForm form = null;
		
		if (configFormID.equals(CFv1DataSourceHomeForm.ID))
		{
			if (homePage == null)
			{
				homePage = new CFv1DataSourceHomeForm(dsEditor, parent);
			}
			form = homePage;
		}
		else if (configFormID.equals("com.elnerix.analysis.editors.datasource.cfv1.DataCollectionForm"))
		{
			if (collectionPage == null)
			{
				collectionPage = new CFv1DataCollectionForm (dsEditor, parent);
			}
			form = collectionPage;
		}
		else if (configFormID.equals(CFv1SettingsForm.ID))
		{
			if (cfv1settingspage == null)
			{
				cfv1settingspage = new CFv1SettingsForm (dsEditor, parent);	
			}
			form = cfv1settingspage;
		}

		return (IDataSourceConfigForm) form;
	}

	/**
	 * This overload never creates or returns a page; only the Composite variant does.
	 */
	public IDataSourceConfigForm getForm(String configFormID) {
		return null;
	}
}
