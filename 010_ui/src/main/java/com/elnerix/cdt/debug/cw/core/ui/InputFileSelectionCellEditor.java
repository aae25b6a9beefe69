/*
 * Edits a file path in a table cell: the cell's button opens an InputFileDialog set up with this
 * editor's title, message and error setting, and the dialog's result becomes the new cell value.
 * With style SWT.CHECK the value is an EnabledValue carrying the path and its enable flag;
 * otherwise it is the plain path string.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import com.elnerix.cdt.debug.cw.core.ui.InputFileSelectionBlock.EnabledValue;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Cell editor for a file path; with style SWT.CHECK the cell holds an EnabledValue (path and
 * enable flag), else the path.
 */
public class InputFileSelectionCellEditor extends DialogCellEditor
{
	private String m_windowTitle = ""; //$NON-NLS-1$
	private String m_message = ""; //$NON-NLS-1$
	private boolean m_treatInvalidFileAsError = true;

	public InputFileSelectionCellEditor(Composite parent, int style)
	{
		super(parent, style);
	}

	public void setWindowTitle(String title)
	{
		m_windowTitle = title;
	}

	public void setDialogMessage(String message)
	{
		m_message = message;
	}

	public void treatInvalidFileAsError(boolean treatInvalidFileAsError)
	{
		m_treatInvalidFileAsError = treatInvalidFileAsError;
	}

	protected Object openDialogBox(Control cellEditorWindow)
	{
		// The CHECK bit decides both the dialog's style and the type returned, so the cell keeps
		// the same value type it started with.
		boolean check = (getStyle() & SWT.CHECK) != 0;
		InputFileDialog dialog = new InputFileDialog(cellEditorWindow.getShell(), check ? SWT.CHECK : SWT.NONE);
		dialog.setWindowTitle(m_windowTitle);
		dialog.setMessage(m_message);
		dialog.treatInvalidFileAsError(m_treatInvalidFileAsError);
		// A value that is neither an EnabledValue nor a String, such as null, sets no path on the
		// dialog.
		Object value = getValue();
		if (value instanceof EnabledValue)
		{
			dialog.setPath(((EnabledValue) value).text);
			dialog.setFileEnabled(((EnabledValue) value).enabled);
		}
		else if (value instanceof String)
		{
			dialog.setPath((String) value);
		}
		// Returning null on cancel makes DialogCellEditor keep the old value.
		if (dialog.open() != Window.OK)
			return null;
		if (check)
			return new EnabledValue(dialog.getFileEnabled(), dialog.getPath());
		return dialog.getPath();
	}

	protected void updateContents(Object value)
	{
		// A disabled EnabledValue shows as an empty cell instead of its path, which toString would
		// otherwise show.
		if (value instanceof EnabledValue && !((EnabledValue) value).enabled)
			value = ""; //$NON-NLS-1$
		super.updateContents(value);
	}
}
