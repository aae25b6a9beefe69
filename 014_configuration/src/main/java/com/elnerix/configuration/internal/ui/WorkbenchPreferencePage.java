/*
 * Preference page, laid out in a grid, that edits one directory setting stored under the
 * "ProfilePath" key of this plug-in's preference store, which
 * ConfigurationManager.getProfileLocation reads back.
 */
package com.elnerix.configuration.internal.ui;

import com.elnerix.configuration.Activator;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class WorkbenchPreferencePage extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage {

	BooleanFieldEditor mLCfilter;

	BooleanFieldEditor mConfigsFilter;

	public WorkbenchPreferencePage() {
		super(FieldEditorPreferencePage.GRID);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.preference.PreferencePage#doGetPreferenceStore()
	 */
	protected IPreferenceStore doGetPreferenceStore() {
		// Binding to the plug-in's store lets the field editor load and save the value read
		// elsewhere in the plug-in.
		return Activator.getDefault().getPreferenceStore();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors
	 * ()
	 */
	protected void createFieldEditors() {
		// The key must match the one ConfigurationManager reads for the profile location.
		DirectoryFieldEditor location = new DirectoryFieldEditor(
				"ProfilePath", //$NON-NLS-1$
				Messages.getString("WorkbenchPreferencePage.0"),//$NON-NLS-1$
				getFieldEditorParent());
		addField(location);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}
}
