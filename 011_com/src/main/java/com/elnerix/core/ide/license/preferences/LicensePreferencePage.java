/*
 * Builds an Eclipse workbench preference page for the license warning settings: a checkbox that
 * turns the warning window on or off, two radio buttons that choose the default or a custom delay,
 * and a digits-only field for the number of days. createButtons loads each widget from the plug-in
 * preference store. Selection listeners route through arrangeEnabledStates so that dependent
 * controls are enabled only when they apply. performDefaults reloads the widgets from the store
 * defaults without saving anything. performOk writes the three keys back to the store.
 */
package com.elnerix.core.ide.license.preferences;

import com.elnerix.core.ide.license.Activator;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class LicensePreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * These widget fields are set by createButtons and read by arrangeEnabledStates,
	 * performDefaults and performOk, so those methods rely on createContents having run first.
	 */
	private Button showWarningButton;
	private Button useDefaultLicenseWarningDelayButton;
	private Button useCustomWarningDelayButton;
	private Label daysLabel;
	private Text customWarningDelayText;

	/**
	 * Called by the framework to build the page; the dialog font is applied last so it reaches
	 * every child widget already created.
	 */
	protected Control createContents(Composite parent) {

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
				"org.eclipse.ui.workbench_preference_page_context"); //$NON-NLS-1$

		Composite composite = createComposite(parent);

		createButtons(composite);

		applyDialogFont(composite);

		return composite;
	}

	protected void createButtons(Composite composite) {

		showWarningButton = new Button(composite, SWT.CHECK);
		showWarningButton.setText(Messages.getString(
				"LicensePreferencePage_1", null)); //$NON-NLS-1$
		// The initial state comes from the store, which is either the saved value or the default
		// registered by PreferenceInitializer.
		showWarningButton.setSelection(Activator.getDefault()
				.getPreferenceStore().getBoolean(
						"booleanDisplayWarningWindow")); //$NON-NLS-1$
		showWarningButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(final SelectionEvent event) {
				setDisplayWarning(showWarningButton.getSelection());
			}
		});

		useDefaultLicenseWarningDelayButton = createRadioButton(composite,
				Messages.getString("LicensePreferencePage_2", null)); //$NON-NLS-1$
		// Both radios are selected by comparing the stored choiceDelayType string, so a stored
		// value matching neither literal leaves both unselected.
		useDefaultLicenseWarningDelayButton.setSelection(Activator.getDefault()
				.getPreferenceStore().getString(
						"choiceDelayType").equals( //$NON-NLS-1$
						"licenceDefault")); //$NON-NLS-1$
		useDefaultLicenseWarningDelayButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(final SelectionEvent event) {
				setDefaultLicenseWarningDelay(useDefaultLicenseWarningDelayButton
						.getSelection());
			}
		});
		GridData data = new GridData();
		data.horizontalIndent = 20;
		useDefaultLicenseWarningDelayButton.setLayoutData(data);

		// parent3 lays out the custom radio, the text field and the days label as one three-column
		// row. Because parent3 is a different parent from the default radio, SWT does not group
		// the two radios, which is why the two setters below clear each other by hand.
		Composite parent3 = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		parent3.setLayout(layout);
		GridData tmpData = new GridData(GridData.VERTICAL_ALIGN_FILL
				| GridData.HORIZONTAL_ALIGN_FILL);
		parent3.setLayoutData(tmpData);
		data = new GridData();
		data.horizontalIndent = 20;
		parent3.setLayoutData(data);

		useCustomWarningDelayButton = createRadioButton(parent3,
				Messages.getString("LicensePreferencePage_3", null)); //$NON-NLS-1$
		useCustomWarningDelayButton.setSelection(Activator.getDefault()
				.getPreferenceStore().getString(
						"choiceDelayType").equals( //$NON-NLS-1$
						"custom")); //$NON-NLS-1$
		useCustomWarningDelayButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(final SelectionEvent event) {
				setCustomWarningDelay(useCustomWarningDelayButton
						.getSelection());
			}

		});

		customWarningDelayText = new Text(parent3, SWT.SINGLE | SWT.BORDER | SWT.CENTER);
		customWarningDelayText.setText(Integer.toString(Activator.getDefault()
				.getPreferenceStore().getInt(
						"intNumberOfDays"))); //$NON-NLS-1$
		// accept digits only
		customWarningDelayText.addVerifyListener(new VerifyListener() {
			// Typing or pasting "12a" contains a non-digit, so the whole insertion is cancelled. A
			// deletion arrives with an empty e.text, the loop never runs, and the edit is
			// accepted, so the field can become empty.
			public void verifyText(VerifyEvent e) {
				for (int i = 0; i < e.text.length(); i++) {
					if (!Character.isDigit(e.text.charAt(i))) {
						e.doit = false;
						return;
					}
				}
			}
		});

		data = new GridData();
		data.widthHint = 15;
		customWarningDelayText.setLayoutData(data);

		daysLabel = new Label(parent3, SWT.SINGLE);
		daysLabel.setText(Messages.getString("LicensePreferencePage_4", null)); //$NON-NLS-1$

		// Runs once after every widget exists so that the enabled states match the loaded values
		// before any click.
		arrangeEnabledStates();
	}

	/**
	 * The text field needs both the checkbox and the custom radio. For example, with the checkbox
	 * on and the default radio chosen, the radios and the label are enabled but the text field is
	 * disabled.
	 */
	void arrangeEnabledStates() {
		boolean displayWarningWindow = showWarningButton.getSelection();
		useDefaultLicenseWarningDelayButton.setEnabled(displayWarningWindow);
		useCustomWarningDelayButton.setEnabled(displayWarningWindow);
		boolean customSelected = useCustomWarningDelayButton.getSelection();
		customWarningDelayText
				.setEnabled(displayWarningWindow && customSelected);
		daysLabel.setEnabled(displayWarningWindow);
	}

	/**
	 * Gives the default radio the opposite state, keeping the two ungrouped radios exclusive, then
	 * refreshes the enabled states.
	 */
	void setCustomWarningDelay(boolean selected) {
		useDefaultLicenseWarningDelayButton.setSelection(!selected);
		arrangeEnabledStates();
	}

	void setDefaultLicenseWarningDelay(boolean selected) {
		useCustomWarningDelayButton.setSelection(!selected);
		arrangeEnabledStates();
	}

	/**
	 * Only refreshes; arrangeEnabledStates reads the checkbox selection itself.
	 */
	void setDisplayWarning(boolean selected) {
		arrangeEnabledStates();
	}

	/**
	 * Creates a radio button with the given title.
	 *
	 * @param parent
	 *            parent composite
	 * @param label
	 *            for button
	 */
	protected static Button createRadioButton(final Composite parent,
			final String label) {

		Button button = new Button(parent, SWT.RADIO | SWT.LEFT);
		button.setText(label);
		return button;
	}

	/**
	 * Makes getPreferenceStore in performDefaults and performOk return the same plug-in store that
	 * createButtons reads directly.
	 */
	protected IPreferenceStore doGetPreferenceStore() {
		return Activator.getDefault().getPreferenceStore();
	}

	public void init(IWorkbench workbench) {
	}

	/**
	 * Changes only the widgets; nothing is stored until performOk. Enabled states are refreshed
	 * before the superclass runs.
	 */
	protected void performDefaults() {
		IPreferenceStore store = getPreferenceStore();

		showWarningButton
				.setSelection(store
						.getDefaultBoolean("booleanDisplayWarningWindow")); //$NON-NLS-1$
		useDefaultLicenseWarningDelayButton
				.setSelection(store
						.getDefaultString("choiceDelayType") //$NON-NLS-1$
						.equals("licenceDefault")); //$NON-NLS-1$
		useCustomWarningDelayButton
				.setSelection(store
						.getDefaultString("choiceDelayType") //$NON-NLS-1$
						.equals("custom")); //$NON-NLS-1$
		customWarningDelayText
				.setText(Integer
						.toString(store
								.getDefaultInt("intNumberOfDays"))); //$NON-NLS-1$

		arrangeEnabledStates();

		super.performDefaults();
	}

	public boolean performOk() {
		IPreferenceStore store = getPreferenceStore();
		store.setValue("booleanDisplayWarningWindow", //$NON-NLS-1$
				showWarningButton.getSelection());
		// Any state other than the default radio being selected, including both radios unselected,
		// is saved as "custom".
		if (useDefaultLicenseWarningDelayButton.getSelection())
			store.setValue("choiceDelayType", //$NON-NLS-1$
					"licenceDefault"); //$NON-NLS-1$
		else
			store.setValue("choiceDelayType", //$NON-NLS-1$
					"custom"); //$NON-NLS-1$
		// an empty or out-of-range field keeps the stored number of days
		try {
			// Since only digits can be entered, "045" is stored as 45.
			store.setValue("intNumberOfDays", //$NON-NLS-1$
					Integer.parseInt(customWarningDelayText.getText()));
		} catch (NumberFormatException e) {
		}

		// Returning true lets the preference dialog accept and close.
		return true;
	}

	/**
	 * Creates a single-column grid with zero margins that fills its cell, used as the page's
	 * top-level container.
	 */
	protected Composite createComposite(Composite parent) {

		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;

		composite.setLayout(layout);

		GridData data = new GridData(GridData.VERTICAL_ALIGN_FILL
				| GridData.HORIZONTAL_ALIGN_FILL);

		composite.setLayoutData(data);

		return composite;
	}
}
