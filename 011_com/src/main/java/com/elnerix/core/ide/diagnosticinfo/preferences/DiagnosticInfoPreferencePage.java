/*
 * Builds a preference page with a day-count spinner, a privacy-level preview group and optional
 * contact name and email fields, all read from and written to the static PreferenceSettings
 * accessors. createContents creates every control and only then calls initPreferences, because
 * loading needs all four controls to exist. Apply and OK both go through performApply, which saves
 * the controls. Restore Defaults resets the controls and also writes the default content filters
 * to ContentFiltersDatabase at once.
 */
package com.elnerix.core.ide.diagnosticinfo.preferences;

import com.elnerix.core.ide.diagnosticinfo.core.ContentFiltersDatabase;
import com.elnerix.core.ide.diagnosticinfo.core.PreferenceSettings;
import com.elnerix.core.ide.diagnosticinfo.ui.Activator;
import com.elnerix.core.ide.diagnosticinfo.ui.PreviewWidgetsGroup;

import java.util.ArrayList;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditableContentFilter;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The Diagnostic Information Export Preferences Page class
 */
public class DiagnosticInfoPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * Created in createContents; getPrivacyLevel, initPreferences and performApply all read it, so
	 * they depend on createContents having run first.
	 */
	private PreviewWidgetsGroup previewGroup;
	private Text contactName;
	private Text contactEmail;
	private org.eclipse.swt.widgets.Spinner timeFrameSpinner;

	ArrayList<IEditableContentFilter> filters = new ArrayList<IEditableContentFilter>();

	/**
	 * Constructor
	 */
	public DiagnosticInfoPreferencePage() {
		Activator.getImageDescriptor("org.eclipse.ui.ide", "icons/full/dlcl16/configs.png");
		setTitle("Diagnostic Information Export Configuration");
	}

	@Override
	public Control createContents(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		// layout
		GridLayout layout = new GridLayout(3, false);
		container.setLayout(layout);

		Label infoText = new org.eclipse.swt.widgets.Label(container, SWT.NONE);

		infoText.setText("Display in the export wizard only diagnostic information details for the last ");
		infoText.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		timeFrameSpinner = new org.eclipse.swt.widgets.Spinner(container, SWT.BORDER);
		// This starting value is replaced when initPreferences loads the stored time frame.
		timeFrameSpinner.setSelection(5);
		timeFrameSpinner.setMinimum(1);
		
		Label daysText = new org.eclipse.swt.widgets.Label(container, SWT.NONE);
		daysText.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		daysText.setText("days");
		
		previewGroup = new PreviewWidgetsGroup(container, SWT.NONE, false);
		
		Group contactGroup = new Group(container, SWT.NONE);
		contactGroup.setText("Contact Information (optional)");
		contactGroup.setLayout(new GridLayout(1, false));
		GridData gd = new GridData(SWT.FILL, SWT.TOP, true, false, 3, 1);
		gd.widthHint = 91;
		contactGroup.setLayoutData(gd);
		
		org.eclipse.swt.widgets.Label nameLabel = new org.eclipse.swt.widgets.Label(contactGroup, SWT.NONE);	
		nameLabel.setText("Contact Name:");
		
		contactName = new Text(contactGroup, SWT.BORDER);
		contactName.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		
		org.eclipse.swt.widgets.Label emailLabel = new org.eclipse.swt.widgets.Label(contactGroup, SWT.NONE);	
		emailLabel.setText("Contact email (Contoso will not share this with anyone):");
		
		contactEmail = new Text(contactGroup, SWT.BORDER);
		contactEmail.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		
		//set values to controls
		initPreferences();
		
		return container;
	}

	/**
	 * Forwards to the preview group, so it fails before createContents has built that group.
	 */
	public int getPrivacyLevel()
	{
		return previewGroup.getPrivacyLevel();
	}
	
	@Override
	public void init(IWorkbench workbench) {
	}
	
	/**
	 * Called only at the end of createContents, once the spinner, preview group and both text
	 * fields exist.
	 */
	private void initPreferences()
	{
		int preferenceTimeFrame = PreferenceSettings.getPreferenceTimeFrame();
		// A stored value below 1 is not used: 0 falls back to DEFAULT_TIMEFRAME, while 7 is shown
		// as 7.
		if (preferenceTimeFrame < 1)
			timeFrameSpinner.setSelection(PreferenceSettings.DEFAULT_TIMEFRAME);
		else
			timeFrameSpinner.setSelection(preferenceTimeFrame);
	
		previewGroup.setPrivacyLevel(PreferenceSettings.getPreferencePrivacyLevel());
		
		contactName.setText(PreferenceSettings.getPreferenceContactName());
		contactEmail.setText(PreferenceSettings.getPreferenceContactEmail());
	}

	/**
	 * The time frame and privacy level are always written. Contact fields are trimmed and written
	 * only when something is left, so "  abc  " is saved as "abc", while a blank or cleared field
	 * leaves the earlier stored value in place.
	 */
	protected void performApply()
	{		
		PreferenceSettings.setPreferenceTimeFrame(timeFrameSpinner.getSelection());
		PreferenceSettings.setPreferencePrivacyLevel(previewGroup.getPrivacyLevel());
		
		if (contactName.getText().trim().length() > 0)
			PreferenceSettings.setPreferenceContactName(contactName.getText().trim());
		if (contactEmail.getText().trim().length() > 0)
			PreferenceSettings.setPreferenceContactEmail(contactEmail.getText().trim());
	}
	
	@Override
	protected void performDefaults() {

		timeFrameSpinner.setSelection(PreferenceSettings.DEFAULT_TIMEFRAME);
		previewGroup.setPrivacyLevel(2);
		contactName.setText("");
		contactEmail.setText("");
		
		// Unlike the controls, which are stored only on Apply or OK, the default filter set is
		// saved to the database here, so the filter reset stays even if the page is then
		// cancelled.
		ContentFiltersDatabase database = ContentFiltersDatabase.getDefault();
		database.saveFilters(database.getDefaultFilters(), true);
	}
	
	@Override
	public boolean performOk() {
		// Saves the controls before the base class finishes the OK handling.
		performApply();
		return super.performOk();
	}
}
