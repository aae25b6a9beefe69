package com.elnerix.sa.ui.traceviewer.eventtable;

import com.elnerix.sa.ui.expressionbuilder.DataExpressionDialog;
import com.elnerix.sa.ui.traceviewer.TraceViewer;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;

/**
 * Builds a filter expression for the trace of a trace viewer and shows the trace through it.
 */
public class FilterEventsAction extends Action {

	private final TraceViewer m_viewer;
	private final Composite m_parent;

	public FilterEventsAction(TraceViewer viewer, Composite parent) {
		super(Messages.getString("FilterEventsAction_title")); //$NON-NLS-1$
		setToolTipText(Messages.getString("FilterEventsAction_title")); //$NON-NLS-1$
		m_viewer = viewer;
		m_parent = parent;
	}

	public void run() {
		DataExpressionDialog dialog = new DataExpressionDialog(m_parent.getShell());
		if (dialog.open() == Window.OK) {
			m_viewer.setFilterExpression(dialog.getResult());
			m_viewer.refreshTrace();
		}
	}
}
