package com.elnerix.configuration.controllers;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * A property whose value is a font (FontData text), edited in the font dialog.
 */
public class FontPropertyDescriptor extends PropertyDescriptor {

	private final Shell shell;

	public FontPropertyDescriptor(Object id, String displayName, Shell shell) {
		super(id, displayName);
		this.shell = shell;
	}

	@Override
	public CellEditor createPropertyEditor(Composite parent) {
		CellEditor editor = new FontDialogCellEditor(parent, shell);
		if (getValidator() != null)
			editor.setValidator(getValidator());
		return editor;
	}
}
