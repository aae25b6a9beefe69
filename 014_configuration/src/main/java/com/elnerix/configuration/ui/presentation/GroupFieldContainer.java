package com.elnerix.configuration.ui.presentation;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Field editor for a group container (a group of fields).
 */
public class GroupFieldContainer extends FieldEditor {

	/**
	 * A titled Group when showBox is true, otherwise a plain Composite with no label.
	 */
	private Composite group;
	/**
	 * This stays null until setFields is called. Every method that reads it, except
	 * getNumberOfControls, then throws NullPointerException, so setFields must come first.
	 */
	private List<FieldEditor> fields;

	@Override
	public void setPreferenceStore(IPreferenceStore store) {
		super.setPreferenceStore(store);
		for (FieldEditor fe : fields) {
			fe.setPreferenceStore(store);
		}
	}

	public GroupFieldContainer(Composite parent, String label, int numColumns, boolean showBox) {
		// The label doubles as the preference name.
		init(label, label);
		Font font = parent.getFont();

		// Allocate the group to place the fields into
		if (showBox == true) {
			group = new Group(parent, SWT.NONE);
			String text = getLabelText();
			if (text != null) {
				((Group) group).setText(text);
			}
		} else {
			// A plain Composite has no title, so the label text is not shown.
			group = new Composite(parent, SWT.NONE);
		}
		group.setFont(font);

		// Set the layout for the group
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = HORIZONTAL_GAP;
		layout.numColumns = numColumns;
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.verticalIndent = 4;
		group.setLayoutData(gd);
		group.setLayout(layout);
	}

	public Composite getComposite() {
		return group;
	}

	public void setFields(List<FieldEditor> editors) {
		fields = editors;
	}

	/**
	 * Adjust for the given number of columns.
	 */
	@Override
	protected void adjustForNumColumns(int numColumns) {
		((GridLayout) group.getLayout()).numColumns = numColumns;
		((GridData) group.getLayoutData()).horizontalSpan = numColumns;
		for (FieldEditor fe : fields) {
			// Children are filled into the group itself, not into the parent composite.
			fe.fillIntoGrid(group, numColumns);
		}
	}

	/*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	@Override
	protected void doFillIntoGrid(Composite parent, int numColumns) {
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// This replaces the constructor's layout data and drops its vertical indent. It must stay
		// a GridData because adjustForNumColumns casts it.
		group.setLayoutData(gd);
		adjustForNumColumns(numColumns);
	}

	/*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	@Override
	protected void doLoad() {
		for (FieldEditor fe : fields) {
			fe.load();
		}
	}

	/*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	@Override
	protected void doLoadDefault() {
		for (FieldEditor fe : fields) {
			fe.loadDefault();
		}
		// The children keep their own default flags, so store must reach them through doStore.
		setPresentsDefaultValue(false);
	}

	/*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	@Override
	protected void doStore() {
		for (FieldEditor fe : fields) {
			fe.store();
		}
	}

	/*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	@Override
	public int getNumberOfControls() {
		int result = 0;
		if (fields != null) {
			for (Iterator<?> e = fields.iterator(); e.hasNext();) {
				FieldEditor pe = (FieldEditor) e.next();
				// The widest child sets the column count; with no fields the count is zero.
				result = Math.max(result, pe.getNumberOfControls());
			}
		}
		return result;
	}

	/*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	@Override
	public void setPage(DialogPage dialogPage) {
		for (FieldEditor fe : fields) {
			fe.setPage(dialogPage);
		}
	}

	/**
	 * Returns whether all fields are valid.
	 */
	@Override
	public boolean isValid() {
		// Stops at the first invalid field.
		for (FieldEditor fe : fields) {
			if (!fe.isValid()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Set the value change listener.
	 */
	@Override
	public void setPropertyChangeListener(IPropertyChangeListener listener) {
		for (FieldEditor fe : fields) {
			fe.setPropertyChangeListener(listener);
		}
	}

	/**
	 * Refresh valid state by reloading the first invalid field.
	 */
	@Override
	protected void refreshValidState() {
		for (FieldEditor fe : fields) {
			if (!fe.isValid()) {
				fe.load();
				return;
			}
		}
	}

}
