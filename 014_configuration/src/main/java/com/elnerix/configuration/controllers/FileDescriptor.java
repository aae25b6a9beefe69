package com.elnerix.configuration.controllers;

import com.elnerix.configuration.model.IValue;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * A property whose value is a file, edited in a file selection dialog.
 */
public class FileDescriptor extends PropertyDescriptor {

	private final Shell shell;

	/**
	 * @param id the file value, which is also the property's ID
	 */
	public FileDescriptor(Object id, String displayName, Shell shell) {
		super(id, displayName);
		this.shell = shell;
	}

	@Override
	public CellEditor createPropertyEditor(Composite parent) {
		CellEditor editor = new FileCellEditor(parent, shell, (IValue) getId());
		if (getValidator() != null)
			editor.setValidator(getValidator());
		return editor;
	}
}
