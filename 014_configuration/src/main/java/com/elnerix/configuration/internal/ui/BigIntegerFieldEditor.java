package com.elnerix.configuration.internal.ui;

import java.math.BigInteger;
import java.text.MessageFormat;

import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * Edits an integer that may be written in decimal, hexadecimal (0x), binary (0b) or octal, and
 * must lie in an inclusive range.
 */
public class BigIntegerFieldEditor extends StringFieldEditor {

	private BigInteger min;
	private BigInteger max;

	public BigIntegerFieldEditor(String name, String labelText, Composite parent) {
		super(name, labelText, parent);
		setEmptyStringAllowed(false);
	}

	public void setValidRange(BigInteger min, BigInteger max) {
		this.min = min;
		this.max = max;
		setErrorMessage(MessageFormat.format(Messages.getString("BigIntegerFieldEditor.0"), min, max)); //$NON-NLS-1$
	}

	@Override
	protected boolean checkState() {
		BigInteger value = EntryUtils.decode(getStringValue());
		if (value != null && (min == null || value.compareTo(min) >= 0) && (max == null || value.compareTo(max) <= 0)) {
			clearErrorMessage();
			return true;
		}
		showErrorMessage();
		return false;
	}
}
