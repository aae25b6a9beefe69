package com.elnerix.configuration.ui.presentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * Provides a container for special collection of grouped checklist elements.
 */
public class CheckboxFieldContainer extends FieldEditor {

	/**
	 * Width of the checkbox grid. It is also reported as this editor's number of controls.
	 */
	private int numColumns;
	/**
	 * Indent in pixels, used only without a group box. The checkbox grid gets half of it
	 * vertically, so the default 8 gives 4.
	 */
	private int indent = 8;
	private Composite checkContainer;
	private boolean useGroup;
	private List<FieldEditor> fields;
	/**
	 * Kept because the checkbox composite is created lazily under this parent, and doFillIntoGrid
	 * asserts it is filled into the same one.
	 */
	private Composite parent;
	
	/**
	 * Creates an empty container without any controls.
	 */
	protected CheckboxFieldContainer() {
	}

	/**
	 * Creates the checkbox presentation of multiple items. Each item within this
	 * presentation will have its own label associated with the value.
	 * 
	 * @param labelText
	 *            A label string that is produced over the checkboxes to further
	 *            describe their purpose
	 * @param numColumns
	 *            The number of columns in the table
	 * @param parent
	 *            the parent of the field editor's control
	 * @param useGroup
	 *            whether the checkboxes are placed inside a group box
	 */
	public CheckboxFieldContainer(String labelText, int numColumns,
			Composite parent, boolean useGroup) {
		if (labelText == null) {
			labelText = Messages
					.getString("CheckboxFieldContainer.0"); //$NON-NLS-1$
		}
		super.setLabelText(labelText);
		this.numColumns = numColumns;
		this.useGroup = useGroup;
		this.parent = parent;
		// fields is still null here, which is why doFillIntoGrid checks it. The other overrides
		// iterate fields unguarded, so setFields must come before load, store or
		// setPreferenceStore.
		createControl(parent);
	}
	
	/**
	 * Sets the preference store to use when loading and storing the value into the
	 *  preference page's field editors.  The checkbox field editor will also 
	 *  iterate through it's internal checkboxes and perform the same operation.
	 */
	public void setPreferenceStore(IPreferenceStore store) {
		super.setPreferenceStore(store);
		
		// set the preference store for the internal editor so we can store and load data.
		for (FieldEditor fe : fields) {
			fe.setPreferenceStore(store);
		}
	}

	/*
	 * Adjust the layout for the specified number of columns
	 */
	protected void adjustForNumColumns(int numColumns) {
		// The first call creates the GridData. Later calls only change its span.
		if (checkContainer.getLayoutData() == null) {
			GridData data = new GridData();
			data.horizontalSpan = numColumns;
			checkContainer.setLayoutData(data);
		}
		((GridData) checkContainer.getLayoutData()).horizontalSpan = numColumns;
	}

	/*
	 * Fill the specified parent with the checkboxes.
	 */
	protected void doFillIntoGrid(Composite parent, int numColumns) {
		// The checkbox composite belongs to the constructor's parent, so filling into another
		// composite would misplace it.
		Assert.isTrue(parent == this.parent, "Different Parents"); //$NON-NLS-1$
		if (useGroup) {
			Control control = getComposite();
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = numColumns;
			control.setLayoutData(gd);
		} else {
			// The separate label is needed only without a group, because the group shows the label
			// text as its title.
			Control control = getLabelControl(parent); // creates the control
			GridData gd = new GridData();
			gd.horizontalSpan = numColumns;
			gd.verticalIndent = indent;
			control.setLayoutData(gd);
			control = getComposite();
			gd = new GridData();
			gd.horizontalSpan = numColumns;
			gd.horizontalIndent = indent;
			gd.verticalIndent = indent / 2;
			control.setLayoutData(gd);
		}
		GridLayout layout = (GridLayout) checkContainer.getLayout();
		// The checkboxes use this editor's own column count, not the span passed in. Each checkbox
		// takes one cell.
		layout.numColumns = this.numColumns;
		if (fields != null) {
			for (FieldEditor fe : fields) {
				fe.fillIntoGrid(checkContainer, 1);
			}
		}
	}

	/*
	 * Initialize a field editor.
	 */
	protected void doLoad() {
		for (FieldEditor fe : fields) {
			fe.load();
		}
	}

	protected void doLoadDefault() {
		for (FieldEditor fe : fields) {
			fe.loadDefault();
		}
		// The children keep their own default flags, so store must reach them through doStore.
		setPresentsDefaultValue(false);
	}

	/*
	 * Store the value of a field editor
	 */
	protected void doStore() {
		for (FieldEditor fe : fields) {
			fe.store();
		}
	}

	public int getNumberOfControls() {
		return numColumns;
	}

	/**
	 * Returns the composite holding the checkboxes, creating it on first use.
	 */
	protected Composite getComposite() {
		if (checkContainer == null) {
			Font font = parent.getFont();
			if (useGroup) {
				Group group = new Group(parent, SWT.NONE);
				group.setFont(font);
				String text = getLabelText();
				if (text != null) {
					group.setText(text);
				}
				checkContainer = group;
				GridLayout layout = new GridLayout();
				layout.horizontalSpacing = 8;
				layout.numColumns = numColumns;
				checkContainer.setLayout(layout);
			} else {
				checkContainer = new Composite(parent, SWT.NONE);
				GridLayout layout = new GridLayout();
				layout.marginWidth = 0;
				layout.marginHeight = 0;
				layout.horizontalSpacing = 8;
				layout.numColumns = numColumns;
				checkContainer.setLayout(layout);
				checkContainer.setFont(font);
			}
		} else {
			// On later calls this checks that the existing composite still belongs to the stored
			// parent.
			checkParent(checkContainer, parent);
		}
		return checkContainer;
	}

	/**
	 * Sets the indent.
	 */
	public void setIndent(int indent) {
		// Negative values are clamped to 0.
		if (indent < 0)
			this.indent = 0;
		else
			this.indent = indent;
	}

	@Override
	public void setEnabled(boolean enabled, Composite parent) {
		// A label control exists only without a group. With a group, only the checkboxes are
		// enabled or disabled.
		if (!useGroup) {
			super.setEnabled(enabled, parent);
		}
		for (FieldEditor fe : fields) {
			fe.setEnabled(enabled, parent);
		}
	}
	
	/**
	 * Set the list of fields that represents this multiple selection set.
	 * @param fields
	 */
	public void setFields(List<FieldEditor> fields) {
		// A single non-boolean editor discards the whole list. The container is left empty and no
		// controls are rebuilt. An empty list is accepted as is.
		for (FieldEditor fe : fields) {
			if (fe instanceof BooleanFieldEditor) {
				continue;
			}
			// this is not a multiple selection set of fields
			this.fields = new ArrayList<FieldEditor>();
			return;
		}
		this.fields = fields;
		// Rebuilding now runs doFillIntoGrid again with the children known, so they are placed
		// into the grid.
		createControl(parent); // call to trigger the overrides
	}

	@Override
	public void setPage(DialogPage dialogPage) {
		for (FieldEditor fe : fields) {
			fe.setPage(dialogPage);
		}
	}
	
	@Override
	public boolean isValid() {
		for (FieldEditor fe : fields) {
			if (!fe.isValid()) {
				return false;				
			}
		}
		return true;
	}
	
	@Override
	public void setPropertyChangeListener(IPropertyChangeListener listener) {
		for (FieldEditor fe : fields) {
			fe.setPropertyChangeListener(listener);
		}
	}	
	
    protected void refreshValidState() {
    	// Only the first invalid child is reloaded. Its load re-runs that child's own validity
    	// check.
    	for (FieldEditor fe : fields) {
    		if (!fe.isValid()) {
    			// then re-load value to re-trigger validity check
    			fe.load();
    			return;
    		}
    	}
    }	
}
