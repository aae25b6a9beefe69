/*
 * Supplies the HCS08 pages to the host data file editor: one home form, built on first request and
 * kept, and per-object trace settings forms, cached by ID. setParentEditor must be called before
 * getForm, which reads the data file from the host editor on every call.
 */
package com.elnerix.analysis.editors.datafile.MCU_HCS08;

import com.elnerix.analysis.editors.datafile.DataFileEditor;
import com.elnerix.analysis.editors.datafile.IDataFileConfigForm;
import com.elnerix.analysis.editors.datafile.IDataFileEditor;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Composite;

public class DataFileEditorImpl implements IDataFileEditor
{
	// Reference to the host datafile editor
	private DataFileEditor dfEditor = null;
	
	// Page forms
	private HCS08DataFileHomeForm homePage = null;
	/**
	 * Settings forms keyed by full form ID, so each data object's form is built once and reused.
	 */
	private Map<String, IDataFileConfigForm> dataObjForms = new HashMap<String, IDataFileConfigForm>();

	public DataFileEditorImpl()
	{
		super();
	}

	/* (non-Javadoc)
	 * @see com.elnerix.analysis.editors.datafile.IDataFileEditor#setParentEditor(com.elnerix.analysis.editors.datafile.DataFileEditor)
	 */
	public void setParentEditor(DataFileEditor editor)
	{
		dfEditor = editor;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.analysis.editors.datafile.IDataFileEditor#getHomeFormID()
	 */
	public String getHomeFormID()
	{
		return HCS08DataFileHomeForm.ID;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.analysis.editors.datafile.IDataFileEditor#getForm(org.eclipse.swt.widgets.Composite, java.lang.String)
	 */
	public IDataFileConfigForm getForm(Composite parent, String configFormID)
	{
		Object o = null;
		
		DataFileDef datafile = dfEditor.getDataFile();
		
		if ( configFormID.equals(HCS08DataFileHomeForm.ID) )
		{
			if ( homePage == null )
				homePage = new HCS08DataFileHomeForm(dfEditor, parent);
			
			o = homePage;
		}
		else if ( dataObjForms.containsKey(configFormID) )
		{
			// Get cached configuration form
			o = dataObjForms.get(configFormID);
		}
		else
		{
			// Look for the '-' delimiter signature
			int guidIndex = configFormID.indexOf("-");
			// The GUID is everything after the first '-', e.g. "X-ab-12" gives "ab-12"; an ID with
			// no '-', or one starting with '-', yields null.
			if ( guidIndex > 0 )
			{
				String doGUID = configFormID.substring(guidIndex + 1);
				try
				{
					DataObjDef dataObj = datafile.getDataObjectByGUID(doGUID);
					// The cache key is rebuilt from the fixed prefix and the object's own GUID,
					// not taken from the requested ID.
					String formID = 
						"com.elnerix.analysis.editors.datafile.HCS08TraceSettingsForm-" + dataObj.getGUID();

					// Other types, failed lookups and any caught exception leave o null, so null
					// is returned.
					if ( dataObj.getType().equals("HCS08Trace") )
					{
						HCS08TraceSettingsForm hcs08TraceSettings = 
							new HCS08TraceSettingsForm(dfEditor, parent, dataObj);
						
						dataObjForms.put(formID, hcs08TraceSettings);
						
						o = hcs08TraceSettings;
					}
				}
				catch (Exception e) { }
			}
		}

		return (IDataFileConfigForm) o;
	}

}
