package com.elnerix.core.ide.dropSupport;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The drag and drop preference page.
 */
public class PreferencePage extends org.eclipse.jface.preference.PreferencePage
		implements IWorkbenchPreferencePage {

	private Button resetSettingsButton;

	public PreferencePage() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createContents(Composite parent) {
		// Create complete area.
		Composite composite = createComposite(parent);

		// Create all buttons at the top of the page.
		createButtons(composite);

		// The dialog font is applied after all widgets exist, so every child gets it.
		applyDialogFont(composite);
		return composite;
	}

	/**
	 * Create the page buttons.
	 * 
	 * @param parent
	 *            org.eclipse.swt.widgets.Composite
	 */
	protected void createButtons(Composite parent) {

		new Label(parent, SWT.NONE)
				.setText(Messages.getString(
						"PreferencePage.DragAndDropAssociation", null)); //$NON-NLS-1$

		// Button that clears the stored conflict settings
		resetSettingsButton = new Button(parent, SWT.PUSH);
		resetSettingsButton.setText(Messages.getString(
				"PreferencePage.Reset", null)); //$NON-NLS-1$
		resetSettingsButton
				.setToolTipText(Messages.getString(
						"PreferencePage.ResetTooltip", null)); //$NON-NLS-1$
		// The button starts enabled only when some conflict settings are stored, so there is
		// nothing to reset on an empty set.
		ConflictSettings currentSettings = new ConflictSettings();
		resetSettingsButton.setEnabled(!currentSettings.isEmpty());
		resetSettingsButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// A new instance is made on each click instead of reusing the one above. It is
				// cleared and then stored, so the reset is written at once.
				ConflictSettings currentSettings = new ConflictSettings();
				currentSettings.clear();
				currentSettings.store();
				// Nothing is left to clear after a reset. The button stays disabled for as long as
				// this page is open.
				resetSettingsButton.setEnabled(false);
			}
		});
	}

	/**
	 * Create the single radio button control for the composite.
	 */
	protected static Button createRadioButton(Composite parent,
			String description) {
		Button radioButton = new Button(parent, SWT.RADIO | SWT.LEFT);
		radioButton.setText(description);
		return radioButton;
	}

	/**
	 * Returns the plug-in's preference store.
	 */
	protected IPreferenceStore doGetPreferenceStore() {
		return Activator.getDefault().getPreferenceStore();
	}

	/**
	 * Do nothing for now.
	 */
	public void init(IWorkbench workbench) {
	}

	/**
	 * The default button has been pressed.
	 */
	protected void performDefaults() {
		// Restore Defaults adds nothing here. Stored conflict settings are cleared only by the
		// reset button.
		super.performDefaults();
	}

	/**
	 * The OK button has been pressed.
	 */
	public boolean performOk() {
		// Nothing is saved on OK. The reset has already been written, so Cancel cannot undo it.
		return true;
	}

	/**
	 * Creates a two-column composite that will contain the page widgets.
	 * 
	 * @param parent
	 *            the parent of the UI composite to be created
	 * @return Composite
	 */
	protected Composite createComposite(Composite parent) {

		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		// Two columns, so the label and the reset button share one row.
		layout.numColumns = 2;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL
				| GridData.HORIZONTAL_ALIGN_FILL));

		return composite;
	}
}
