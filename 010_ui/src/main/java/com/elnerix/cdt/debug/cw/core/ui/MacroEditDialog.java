/*
 * Shows the text given to setText in a resizable multi-line field and copies the field back only
 * in okPressed, so getText returns the edited text after OK and the earlier text after cancel. The
 * window title is read in configureShell when the shell is made, so setWindowTitle must come
 * before open.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Edits a multi-line text (such as a list of macros) in a dialog; the text is taken only on OK.
 */
public class MacroEditDialog extends Dialog
{
	private String m_windowTitle = ""; //$NON-NLS-1$
	private String m_text = ""; //$NON-NLS-1$
	private Text m_textWidget;

	public MacroEditDialog(Shell parentShell)
	{
		super(parentShell);
	}

	public void setWindowTitle(String title)
	{
		m_windowTitle = title;
	}

	public void setText(String text)
	{
		// Null is kept as "" so that createDialogArea never passes null to Text.setText.
		m_text = text != null ? text : ""; //$NON-NLS-1$
	}

	public String getText()
	{
		return m_text;
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(m_windowTitle);
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		m_textWidget = new Text(container, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData gd = new GridData(GridData.FILL_BOTH);
		// The first size is about 60 characters by 12 lines of the dialog font; the user can
		// resize it.
		gd.widthHint = convertWidthInCharsToPixels(60);
		gd.heightHint = convertHeightInCharsToPixels(12);
		m_textWidget.setLayoutData(gd);
		m_textWidget.setText(m_text);
		return container;
	}

	protected void okPressed()
	{
		// The widget is read before super.okPressed, which closes the dialog and disposes it.
		m_text = m_textWidget.getText();
		super.okPressed();
	}

	protected boolean isResizable()
	{
		return true;
	}
}
