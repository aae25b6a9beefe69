/*
 * Searches the event table for text that the user enters, row by row and then column by column,
 * starting after the last hit. The text and the last row persist between runs. Entering a
 * different text restarts from the top, and a miss resets to the top and reports it.
 */
package com.elnerix.sa.ui.traceviewer.eventtable;

import com.elnerix.sa.ui.traceviewer.TraceViewer;

import java.text.MessageFormat;

import de.kupzog.ktable64bit.KTableModel;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Finds text in the cells of a trace viewer's event table, from the row after the last one found,
 * and selects the row; the table is the viewer's, in the parent.
 */
public class FindEventsAction extends Action {

	private final Composite m_parent;
	private String m_text = ""; //$NON-NLS-1$
	/**
	 * Row of the last hit. It is -1 before any hit and after a miss, so the next search starts at
	 * the first data row.
	 */
	private long m_lastRow = -1;

	public FindEventsAction(TraceViewer viewer, Composite parent) {
		super(Messages.getString("FindEventsAction_title")); //$NON-NLS-1$
		setToolTipText(Messages.getString("FindEventsAction_title")); //$NON-NLS-1$
		m_parent = parent;
	}

	private TraceEventTable getTable() {
		// Takes the first TraceEventTable among the parent's direct children; when there is none,
		// run does nothing.
		for (Control child : m_parent.getChildren()) {
			if (child instanceof TraceEventTable) {
				return (TraceEventTable) child;
			}
		}
		return null;
	}

	public void run() {
		TraceEventTable table = getTable();
		if (table == null) {
			return;
		}
		InputDialog dialog = new InputDialog(m_parent.getShell(), Messages.getString("FindEventsAction_title"), //$NON-NLS-1$
				Messages.getString("FindEventsAction_message"), m_text, null); //$NON-NLS-1$
		// Cancelling, or entering empty text, leaves the stored text and position unchanged.
		if (dialog.open() != Window.OK || dialog.getValue().length() == 0) {
			return;
		}
		if (!dialog.getValue().equals(m_text)) {
			m_text = dialog.getValue();
			m_lastRow = -1;
		}
		KTableModel model = table.getModel();
		// Header rows are skipped. With one header row and m_lastRow at -1, the search starts at
		// row 1; after a hit in row 5, it starts at row 6.
		long first = Math.max(m_lastRow + 1, model.getFixedHeaderRowCount());
		for (long row = first; row < model.getRowCount(); row++) {
			for (long col = 0; col < model.getColumnCount(); col++) {
				Object content = model.getContentAt(col, row, false);
				// A case-sensitive substring match on the cell's toString; the first matching cell
				// decides the row.
				if (content != null && content.toString().contains(m_text)) {
					m_lastRow = row;
					// Scrolls to and selects column 1 of the found row.
					table.scroll(1, row);
					table.setSelection(1, row, true);
					return;
				}
			}
		}
		// Reset so that the next run wraps around to the top.
		m_lastRow = -1;
		MessageDialog.openInformation(m_parent.getShell(), Messages.getString("FindEventsAction_title"), //$NON-NLS-1$
				MessageFormat.format(Messages.getString("FindEventsAction_notFound"), m_text)); //$NON-NLS-1$
	}
}
