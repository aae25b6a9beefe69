/*
 * Wraps a combo-switched group in a FieldEditor. The preference named at construction holds the
 * selected combo index, and each index owns a list of child editors. Callers fill each choice's
 * composite and then register its editors with setFields under the same index. Load, store,
 * store-setting and listener calls then fan out to every child of every choice, while layout,
 * validity and refresh only touch the current choice's list.
 */
package com.elnerix.configuration.ui.presentation;

import com.elnerix.configuration.internal.ui.GroupComboControl;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class GroupComboContainer extends FieldEditor {

	/**
	 * Holds the combo and one composite per choice, and reports which index is selected.
	 */
	private GroupComboControl group;
	/**
	 * Child editors keyed by choice index; an index with no entry is treated as having no editors.
	 */
	private Map<Integer, List<FieldEditor>> fields;

	public GroupComboContainer(Composite parent, String name, String label, String[] choices, int currentSelection,
			int numColumns) {
		// The map is created in the constructor, so the loops below never meet a null map, only an
		// empty one.
		fields = new HashMap<Integer, List<FieldEditor>>();
		init(name, label);
		Font font = parent.getFont();
		group = new GroupComboControl(parent, SWT.SHADOW_NONE, label, choices, currentSelection);
		String text = getLabelText();
		if (text != null) {
			group.setText(text);
		}
		group.setFont(font);

		// Set the layout for the group
		GridLayout layout = new GridLayout();
		// Both the outer group and its client area get the same column count, which
		// adjustForNumColumns later overwrites together.
		layout.horizontalSpacing = HORIZONTAL_GAP;
		layout.numColumns = numColumns;
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.verticalIndent = 4;
		group.setLayoutData(gd);
		group.setLayout(layout);

		// Set the layout for the combo area
		GridLayout layout1 = new GridLayout();
		layout1.horizontalSpacing = HORIZONTAL_GAP;
		layout1.numColumns = numColumns;
		GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
		gd1.verticalIndent = 4;
		group.getClientAreaComposite().setLayoutData(gd1);
		group.getClientAreaComposite().setLayout(layout1);
	}

	/*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	@Override
	public void setPreferenceStore(IPreferenceStore store) {
		super.setPreferenceStore(store);

		Collection<List<FieldEditor>> collection = fields.values();

		// The store is pushed to the children of hidden choices too, so switching choices later
		// still finds editors bound to it.
		for (List<FieldEditor> list : collection) {
			for (FieldEditor fe : list) {
				fe.setPreferenceStore(store);
			}
		}
	}

	public Composite getComposite(int index) {
		return group.getComposite(index);
	}

	public void setFields(int index, List<FieldEditor> editors) {
		fields.put(index, editors);
	}

	/**
	 * Adjust for the given number of columns.
	 */
	@Override
	protected void adjustForNumColumns(int numColumns) {
		((GridLayout) group.getLayout()).numColumns = numColumns;
		((GridData) group.getLayoutData()).horizontalSpan = numColumns;

		((GridLayout) group.getClientAreaComposite().getLayout()).numColumns = numColumns;;
		((GridData) group.getClientAreaComposite().getLayoutData()).horizontalSpan = numColumns;

		// Only the selected choice's editors are laid out, into the composite the control reports
		// as current; with no editors registered for that index, nothing is filled.
		List<FieldEditor> list = fields.get(group.getCurrentSelection());

		if (list != null) {
			for (FieldEditor fe : list) {
				fe.fillIntoGrid(group.getCurrentComposite(), numColumns);
			}
		}
	}

	/*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	@Override
	protected void doFillIntoGrid(Composite parent, int numColumns) {
		// Replaces the client area's layout data, dropping the vertical indent set in the
		// constructor, before applying the column count.
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		group.getClientAreaComposite().setLayoutData(gd);
		adjustForNumColumns(numColumns);
	}

	/*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	@Override
	protected void doLoad() {
		if (group != null && !group.isDisposed()) {
			// The stored int is used as the combo index, so a stored 1 selects the second choice;
			// the disposed check skips this once the widget is gone.
			int index = getPreferenceStore().getInt(getPreferenceName());
			group.setSelection(index);
		}

		// Every choice's editors are loaded, not just the visible one, so their values are ready
		// when the user switches.
		Collection<List<FieldEditor>> collection = fields.values();

		for (List<FieldEditor> list : collection) {
			for (FieldEditor fe : list) {
				fe.load();
			}
		}
	}

	/*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	@Override
	protected void doLoadDefault() {
		if (group != null && !group.isDisposed()) {
			int defaultIndex = getPreferenceStore().getDefaultInt(getPreferenceName());
			group.setSelection(defaultIndex);
		}

		Collection<List<FieldEditor>> collection = fields.values();

		for (List<FieldEditor> list : collection) {
			for (FieldEditor fe : list) {
				fe.loadDefault();
			}
		}
		// The children keep their own default flags, so store must reach them through doStore.
		setPresentsDefaultValue(false);
	}

	/*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	@Override
	protected void doStore() {
		if (group != null && !group.isDisposed()) {
			int currentSelection = group.getCurrentSelection();
			// Saves the index rather than the choice name, so choosing the second entry stores 1.
			getPreferenceStore().setValue(getPreferenceName(), currentSelection);
		}

		Collection<List<FieldEditor>> collection = fields.values();

		// Editors of unselected choices are stored as well, keeping their values in the store.
		for (List<FieldEditor> list : collection) {
			for (FieldEditor fe : list) {
				fe.store();
			}
		}
	}

	/*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	@Override
	public int getNumberOfControls() {
		int result = 0;
		Collection<List<FieldEditor>> collection = fields.values();

		for (List<FieldEditor> list : collection) {
			for (FieldEditor fe : list) {
				// Takes the largest child count across all choices; with no editors registered the
				// result is 0.
				result = Math.max(result, fe.getNumberOfControls());
			}
		}
		return result;
	}

	/*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	@Override
	public void setPage(DialogPage dialogPage) {
		Collection<List<FieldEditor>> collection = fields.values();

		for (List<FieldEditor> list : collection) {
			for (FieldEditor fe : list) {
				fe.setPage(dialogPage);
			}
		}
	}

	/**
	 * Returns whether all fields of the current selection are valid.
	 */
	@Override
	public boolean isValid() {
		// Hidden choices never affect validity, and a selection with no registered editors counts
		// as valid.
		List<FieldEditor> list = fields.get(group.getCurrentSelection());

		if (list != null) {
			for (FieldEditor fe : list) {
				if (!fe.isValid()) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Set the value change listener.
	 */
	@Override
	public void setPropertyChangeListener(IPropertyChangeListener listener) {
		Collection<List<FieldEditor>> collection = fields.values();

		for (List<FieldEditor> list : collection) {
			for (FieldEditor fe : list) {
				fe.setPropertyChangeListener(listener);
			}
		}
	}

	/**
	 * Refresh valid state by reloading the first invalid field of the current
	 * selection.
	 */
	@Override
	protected void refreshValidState() {
		// Only the first invalid editor of the current choice is reloaded from the store, and
		// later invalid ones are left as they are.
		List<FieldEditor> list = fields.get(group.getCurrentSelection());

		if (list != null) {
			for (FieldEditor fe : list) {
				if (!fe.isValid()) {
					fe.load();
					return;
				}
			}
		}
	}

}
