/*
 * A field editor that pairs a GroupCheckControl with child editors placed in that control's inner
 * group. Its own boolean is read from the check selection and written to the preference store
 * under its preference name. Loading, default loading, storing, page, listener, validity and store
 * assignment are all forwarded to every child. setFields must be called before any of these run,
 * since they iterate the child list directly.
 */
package com.elnerix.configuration.ui.presentation;

import com.elnerix.configuration.internal.ui.GroupCheckControl;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class CheckedGroupContainer extends FieldEditor {
	
	/**
	 * Child editors supplied by setFields; they are expected to be parented on getComposite().
	 */
	private List<FieldEditor> fields;
	private GroupCheckControl group;
	
	@Override
	public void setPreferenceStore(IPreferenceStore store) {
		super.setPreferenceStore(store);
		// Children share the container's store, so their values persist next to the check value.
		for (FieldEditor fe : fields) {
			fe.setPreferenceStore(store);
		}
	}	

	public CheckedGroupContainer(Composite parent, String name, String label, int numColumns)  {
		super();
		
		// init sets the preference name to name and the label text to label; the label becomes the
		// group text below.
		init(name, label);

		Font font = parent.getFont();
		group = new GroupCheckControl(parent, 32);
		String text = getLabelText();
		if (text != null) {
			group.setText(text);
		}
		group.setFont(font);
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 8;
		layout.numColumns = numColumns;
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.verticalIndent = 4;
		group.setLayoutData(gd);
		group.setLayout(layout);
		
		// The inner group gets 8-pixel indents so the children sit offset under the check.
		GridLayout layout1 = new GridLayout();
		layout1.horizontalSpacing = 8;
		layout1.numColumns = numColumns;
		GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
		gd1.verticalIndent = 8;
		gd1.horizontalIndent = 8;
		group.getGroup().setLayoutData(gd1);
		group.getGroup().setLayout(layout1);
	}
	
	public Composite getComposite() {
		return group.getGroup();
	}

	public void setFields(List<FieldEditor> fields) {
		this.fields = fields;
	}

	/**
	 * Applies the column count to the layout and span of all three levels, the outer control, the
	 * inner group and the check, and then refills each child with that same count. For example, 2
	 * makes every child call fillIntoGrid(inner group, 2).
	 */
	protected void adjustForNumColumns(int numColumns) {
		((GridLayout) group.getLayout()).numColumns = numColumns;
        ((GridData) group.getLayoutData()).horizontalSpan = numColumns;
        ((GridLayout) group.getGroup().getLayout()).numColumns = numColumns;
        ((GridData) group.getGroup().getLayoutData()).horizontalSpan = numColumns;
        ((GridLayout) group.getCheck().getLayout()).numColumns = numColumns;
        ((GridData) group.getCheck().getLayoutData()).horizontalSpan = numColumns;
        for (FieldEditor fe : fields) {
        	fe.fillIntoGrid(group.getGroup(), numColumns);
        }
	}

	protected void doFillIntoGrid(Composite parent, int numColumns) {
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        // This replaces the indented layout data set in the constructor with plain horizontal
        // fill, so the 8-pixel indents no longer apply once the container is placed in a grid.
        group.getGroup().setLayoutData(gd);
        adjustForNumColumns(numColumns);
	}

	protected void doLoad() {
		// The store is read only while the check widget is live; the children load regardless.
		if (group != null && !group.isDisposed()) {
			boolean value = getPreferenceStore().getBoolean(getPreferenceName());
			group.setSelection(value);
		}		
		for (FieldEditor fe : fields) {
			fe.load();
		}
	}

	protected void doLoadDefault() {
		if (group != null && !group.isDisposed()) {
			boolean value = getPreferenceStore().getDefaultBoolean(getPreferenceName());
			group.setSelection(value);
        }
		for (FieldEditor fe : fields) {
			fe.loadDefault();
		}
		// The children keep their own default flags, so store must reach them through doStore.
		setPresentsDefaultValue(false);
	}

	protected void doStore() {
		if (group != null && !group.isDisposed()) {
			boolean value = group.getSelection();
            // The check state is written under this editor's own name before the children store
            // theirs.
            getPreferenceStore().setValue(getPreferenceName(), value);
        }		
		for (FieldEditor fe : fields) {
			fe.store();
		}
	}

	/**
	 * Takes the largest count among the children; a null or empty list gives 0. For example,
	 * children reporting 1 and 2 give 2.
	 */
	public int getNumberOfControls() {
        int result = 0;
        if (fields != null) {
	        Iterator<?> e = fields.iterator();
	        while (e.hasNext()) {
	            FieldEditor pe = (FieldEditor) e.next();
	            result = Math.max(result, pe.getNumberOfControls());
	        }
	        return result;
        }
        return result;
	}

	@Override
	public void setPage(DialogPage dialogPage) {
		for (FieldEditor fe : fields) {
			fe.setPage(dialogPage);
		}
	}
	
	@Override
	public boolean isValid() {
		// Validity depends only on the children, not on the check state; an empty list counts as
		// valid.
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
    	// Only the first invalid child is reloaded; the loop stops after it.
    	for (FieldEditor fe : fields) {
    		if (!fe.isValid()) {
    			// then re-load value to re-trigger validity check
    			fe.load();
    			return;
    		}
    	}
    }
}
