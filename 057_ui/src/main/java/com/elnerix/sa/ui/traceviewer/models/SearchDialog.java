package com.elnerix.sa.ui.traceviewer.models;

import com.elnerix.sa.ui.UIMessages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Asks the trace table sections for the text to find and the filter expression the search (or, for
 * the raw trace, the trace shown) is restricted to. The texts are kept when it is opened again;
 * cancelling keeps the previous ones.
 */
public class SearchDialog extends Dialog {

	private final boolean m_rawTrace;
	private String m_searchText = ""; //$NON-NLS-1$
	private String m_filterText = ""; //$NON-NLS-1$
	private Text m_search;
	private Text m_filter;

	public SearchDialog(Shell parentShell) {
		this(parentShell, false);
	}

	public SearchDialog(Shell parentShell, boolean rawTrace) {
		super(parentShell);
		m_rawTrace = rawTrace;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(m_rawTrace ? UIMessages.RawTraceEventModel_TraceViewer : UIMessages.TraceTableSection_Search);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayout(new GridLayout(2, false));
		new Label(composite, SWT.NONE).setText(UIMessages.SearchDialog_Find);
		m_search = new Text(composite, SWT.BORDER);
		m_search.setText(m_searchText);
		m_search.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(composite, SWT.NONE).setText(UIMessages.SearchDialog_Filter);
		m_filter = new Text(composite, SWT.BORDER);
		m_filter.setText(m_filterText);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		data.widthHint = 300;
		m_filter.setLayoutData(data);
		return composite;
	}

	@Override
	protected void okPressed() {
		m_searchText = m_search.getText();
		m_filterText = m_filter.getText();
		super.okPressed();
	}

	public String getSearchText() {
		return m_searchText;
	}

	public String getFilterText() {
		return m_filterText;
	}
}
