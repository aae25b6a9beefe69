package com.elnerix.sa.ui.traceviewer.eventtable;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks for the index of the trace record to go to, decimal or hex with "0x".
 */
public class GoToTraceIndexDialog extends InputDialog {

	private String m_expression = ""; //$NON-NLS-1$

	public GoToTraceIndexDialog(Shell shell) {
		super(shell, Messages.getString("GoToTraceIndexAction_title"), //$NON-NLS-1$
				Messages.getString("GoToTraceIndexDialog_message"), "", null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected void okPressed() {
		m_expression = getValue();
		super.okPressed();
	}

	public String getExpression() {
		return m_expression;
	}
}
