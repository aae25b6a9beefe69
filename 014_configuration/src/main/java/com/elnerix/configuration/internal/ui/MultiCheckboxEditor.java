package com.elnerix.configuration.internal.ui;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * <p/> The <code>MultiCheckboxEditor</code> class is used to present a set
 * of check box choices to the user. The values are stored in the preferences
 * store as individual preference keys of the preferences page
 *
 *
 */
public class MultiCheckboxEditor extends FieldEditor {

    private String[] labels;

    private String[] ids;

    private boolean[] values;

    private int numColumns;

    /**
     * Indent in pixels, used only when no group box is shown.
     */
    private int indent = 8;

    /**
     * The container widget.
     */
    private Composite checkContainer;

    private Button[] checkBoxes;

    private boolean useGroup;

    protected MultiCheckboxEditor() {
    }

    /**
     * Creates the check box field editor without a visible group box.
     *
     * @param labelText  the label text for the field
     * @param numColumns the number of columns for the choices
     * @param labels     the labels for the choices
     * @param ids        the ids used to reference the choices
     * @param values     the initial values for the choices
     * @param parent     the parent of the field editor's control
     */
    public MultiCheckboxEditor(String labelText, int numColumns,
                               String[] labels, String[] ids, boolean[] values, Composite parent) {
        this(labelText, numColumns, labels, ids, values, parent, false);
    }

    /**
     * Creates the check box field editor without labels, ids or values.
     *
     * @param labelText  the label text for the field
     * @param numColumns the number of columns
     * @param parent     the parent of the field editor's control
     * @param useGroup   <code>true</code> to use a group box container,
     *                   <code>false</code> to use a regular composite
     */
    public MultiCheckboxEditor(String labelText, int numColumns,
                               Composite parent, boolean useGroup) {
        this(labelText, numColumns, new String[0], new String[0], new boolean[0], parent, useGroup);
    }

    /**
     * Creates the check box field editor with the given labels, ids, and
     * preference keys.
     *
     * @param labelText  the label text for the field
     * @param numColumns the number of columns for the choices
     * @param labels     the labels for the choices
     * @param ids        the ids used to reference the choices
     * @param values     the initial values for the choices
     * @param parent     the parent of the field editor's control
     * @param useGroup   <code>true</code> to use a group box container,
     *                   <code>false</code> to use a regular composite
     */
    public MultiCheckboxEditor(String labelText, int numColumns,
                               String[] labels, String[] ids, boolean[] values, Composite parent,
                               boolean useGroup) {
        super.setLabelText(labelText);
        // labels, ids and values are parallel arrays: index i of each describes one checkbox, so
        // all three must have the same length.
        Assert.isTrue(labels.length == ids.length && ids.length == values.length);
        this.labels = labels;
        this.ids = ids;
        this.values = values;
        this.numColumns = numColumns;
        this.useGroup = useGroup;
        // createControl lays out the editor through doFillIntoGrid, which reads the fields above,
        // so they must be assigned before this call.
        createControl(parent);
    }

    /*
     * (non-Javadoc) Method declared on FieldEditor.
     */
    protected void adjustForNumColumns(int numColumns) {
        ((GridData) checkContainer.getLayoutData()).horizontalSpan = numColumns;
    }

    /*
     * (non-Javadoc) Method declared on FieldEditor.
     */
    protected void doFillIntoGrid(Composite parent, int numColumns) {
        Control control;
        GridData gd;
        // With a group, the label text becomes the group title and no separate label is made;
        // without one, the label takes its own row and the boxes sit indented below, both spanning
        // all columns.
        if (useGroup) {
            control = getCheckboxContainer(parent);
            gd = new GridData(GridData.FILL_HORIZONTAL);
            gd.horizontalSpan = numColumns;
            control.setLayoutData(gd);
        } else {
            control = getLabelControl(parent);
            gd = new GridData();
            gd.horizontalSpan = numColumns;
            control.setLayoutData(gd);

            control = getCheckboxContainer(parent);
            gd = new GridData();
            gd.horizontalSpan = numColumns;
            gd.horizontalIndent = indent;
            control.setLayoutData(gd);
        }
    }

    /*
     * (non-Javadoc) Method declared on FieldEditor.
     */
    protected void doLoad() {
        // Every id is a separate boolean preference key; each is read and applied to the box with
        // that id.
        for (String id : ids) {
            updateValue(id, getPreferenceStore().getBoolean(id));
        }
    }

    /*
     * (non-Javadoc) Method declared on FieldEditor.
     */
    protected void doLoadDefault() {
        for (String id : ids) {
            updateValue(id, getPreferenceStore().getDefaultBoolean(id));
        }
    }

    /*
     * (non-Javadoc) Method declared on FieldEditor.
     */
    protected void doStore() {
        // Each box's id is stored as its widget data at creation, so every box is written under
        // its own preference key.
        for (Button button : checkBoxes) {
            String id = (String) button.getData();
            getPreferenceStore().setValue(id, button.getSelection());
        }
    }

    /*
     * (non-Javadoc) Method declared on FieldEditor.
     */
    public int getNumberOfControls() {
        // The whole box set counts as one control in the page layout; adjustForNumColumns
        // stretches it over the columns.
        return 1;
    }

    /**
     * Returns this field editor's check container.
     *
     * @param parent the parent control
     * @return the control
     */
    private Composite getCheckboxContainer(Composite parent) {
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

            // Checkboxes are built only once per container; later calls reuse the container and
            // only check its parent.
            checkBoxes = new Button[labels.length];
            for (int i = 0; i < labels.length; i++) {
                Button check = new Button(checkContainer, SWT.CHECK
                        | SWT.LEFT);
                checkBoxes[i] = check;
                check.setText(labels[i]);
                check.setData(ids[i]);
                check.setFont(font);
                check.setSelection(values[i]);

                check.addSelectionListener(new SelectionAdapter() {
                    public void widgetSelected(SelectionEvent event) {
                        // A checkbox click toggles the value, so the previous value is always the
                        // negation of the new one.
                        Boolean value = ((Button) event.widget).getSelection();
                        // Marks the editor as no longer showing its default, so the page treats
                        // the value as changed.
                        setPresentsDefaultValue(false);
                        fireValueChanged(VALUE, !value, value);
                    }
                });
            }
            // Clearing both references lets the next getCheckboxContainer call rebuild the
            // widgets; rebuilt boxes take their state from the values array, not from the last
            // selections.
            checkContainer.addDisposeListener(new DisposeListener() {
                public void widgetDisposed(DisposeEvent event) {
                    checkContainer = null;
                    checkBoxes = null;
                }
            });
        } else {
            checkParent(checkContainer, parent);
        }
        return checkContainer;
    }

    /**
     * Set the amount of horizontal indent of the editor if
     * it is not using a group box container.
     *
     * @param indent the indent in pixels
     */
    public void setIndent(int indent) {
        // A negative indent is clamped to 0.
        if (indent < 0)
            this.indent = 0;
        else
            this.indent = indent;
    }

    /**
     * Update the value for the given checkbox id to the value provided.
     *
     * @param id     the checkbox id to change the value for
     * @param enable the new value to apply
     */
    private void updateValue(String id, boolean enable) {
        for (Button button : checkBoxes) {
            // Only the first box with a matching id is updated; an id with no box changes nothing.
            if (((String) button.getData()).compareTo(id) == 0) {
                button.setSelection(enable);
                break;
            }
        }
    }

    /*
     * (non-Javadoc) Method declared on FieldEditor.
     */
    @Override
    public void setEnabled(boolean enabled, Composite parent) {
        // The separate label exists only without a group, so only then is it enabled or disabled
        // through the superclass.
        if (!useGroup) {
            super.setEnabled(enabled, parent);
        }
        for (int i = 0; i < checkBoxes.length; i++) {
            checkBoxes[i].setEnabled(enabled);
        }
    }
}
