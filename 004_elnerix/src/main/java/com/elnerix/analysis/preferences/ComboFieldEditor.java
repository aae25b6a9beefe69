package com.elnerix.analysis.preferences;

import org.eclipse.swt.widgets.Composite;

/**
 * A preference shown as a drop-down list of (label, value) pairs; the platform's combo field
 * editor does the work.
 */
public class ComboFieldEditor extends org.eclipse.jface.preference.ComboFieldEditor {

	public ComboFieldEditor(String name, String labelText, String[][] entryNamesAndValues, Composite parent) {
		super(name, labelText, entryNamesAndValues, parent);
	}
}
