/*
 * Cell editor that stores a font as the string form of SWT FontData: its button opens a FontDialog
 * seeded with the current value, and the cell shows a label naming the font, drawn in that font at
 * a fixed height of 10.
 */
package com.elnerix.configuration.controllers;

import org.eclipse.jface.resource.StringConverter;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FontDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class FontDialogCellEditor extends DialogCellEditor {

    Shell shell;

    FontData fontData;

    Composite composite;

    Label label;

    protected FontDialogCellEditor(Composite parent, Shell shell) {
        super(parent);
        this.shell = shell;
    }

    protected Object openDialogBox(Control cellEditorWindow) {
        FontDialog ftDialog = new FontDialog(shell);
        String value = (String) getValue();
        if (value != null && value.length() > 0) {
            // FontData(String) parses the form that FontData.toString produces, which is what this
            // method returns.
            ftDialog.setFontData(new FontData(value));
        }
        fontData = ftDialog.open();
        if (fontData != null) {
            value = fontData.toString();
        }
        // On cancel open returns null, and the old value is returned unchanged.
        return value;
    }

    protected Control createContents(Composite cell) {

        label = new Label(cell, SWT.LEFT);
        return label;
    }

    protected void updateContents(Object value) {
        if (value == null) {
            return;
        }
        FontData fData = new FontData((String) value);
        String text = StringConverter.asString(fData);
        // The text is built before the height is changed, so the label names the chosen size but
        // draws at height 10; for example, a 24-point font reads as 24 but displays at 10.
        fData.setHeight(10); // shows the label text at a fixed height
        label.setText(text);
        label.setFont(new Font(shell.getDisplay(), fData));

    }
}
