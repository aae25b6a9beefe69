/*
 * Edits a double preference as text. doLoad and doLoadDefault write the stored or default double
 * into the field through Double.toString, checkState parses the trimmed text and accepts it only
 * inside an inclusive range, and doStore parses the text again and saves it as a double.
 */
package com.elnerix.configuration.internal.ui;

import java.text.MessageFormat;

import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * Edits a floating point number in a range.
 */
public class DoubleFieldEditor extends StringFieldEditor {

	/**
	 * The bounds start as the whole double range, so any number that parses, infinities included,
	 * passes until setValidRange narrows them.
	 */
	private double min = Double.NEGATIVE_INFINITY;
	private double max = Double.POSITIVE_INFINITY;

	public DoubleFieldEditor(String name, String labelText, Composite parent) {
		super(name, labelText, parent);
		// Marks empty text as invalid; checkState below also rejects it, since parsing an empty
		// string throws.
		setEmptyStringAllowed(false);
	}

	public void setValidRange(double min, double max) {
		this.min = min;
		this.max = max;
		// The message is built once here from the range, and showErrorMessage shows it whenever
		// checkState fails.
		setErrorMessage(MessageFormat.format(Messages.getString("DoubleFieldEditor.0"), min, max)); //$NON-NLS-1$
	}

	@Override
	protected boolean checkState() {
		try {
			double value = Double.parseDouble(getStringValue().trim());
			// Both bounds are inclusive, and NaN fails both comparisons, so the text NaN is
			// rejected; with a range of 0 to 1, " 1.5 " trims to 1.5 and fails.
			if (value >= min && value <= max) {
				clearErrorMessage();
				return true;
			}
		} catch (NumberFormatException e) {
			// not a number
		}
		showErrorMessage();
		return false;
	}

	@Override
	protected void doLoad() {
		if (getTextControl() != null)
			getTextControl().setText(Double.toString(getPreferenceStore().getDouble(getPreferenceName())));
	}

	@Override
	protected void doLoadDefault() {
		if (getTextControl() != null)
			getTextControl().setText(Double.toString(getPreferenceStore().getDefaultDouble(getPreferenceName())));
		// Re-runs the check and reports the restored default, which doLoad does not do.
		valueChanged();
	}

	@Override
	protected void doStore() {
		getPreferenceStore().setValue(getPreferenceName(), Double.parseDouble(getStringValue().trim()));
	}
}
