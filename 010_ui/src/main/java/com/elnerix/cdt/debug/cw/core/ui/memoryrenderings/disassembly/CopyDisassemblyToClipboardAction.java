/*
 * Copies rows of the disassembly table to the clipboard as tab-separated text. run reads the
 * viewer's table and copies the selected items, or every item when nothing is selected. It asks
 * the viewer's label provider for each column's text, so the copy matches what the columns show.
 * The rendering only supplies the display that the clipboard is opened on.
 */
package com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.disassembly;

import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.Rendering;
import com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.RenderingViewer;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Copies the selected rows of the disassembly rendering (all rows if none is selected) to the
 * clipboard as text, one line a row, the columns separated by tabs.
 */
public class CopyDisassemblyToClipboardAction extends Action {

	private final Rendering fRendering;
	private final RenderingViewer fViewer;

	public CopyDisassemblyToClipboardAction(Rendering rendering, RenderingViewer viewer) {
		super(DebuggerUIMessages.CopyToClipboardAction_0);
		setToolTipText(DebuggerUIMessages.CopyToClipboardAction_1);
		fRendering = rendering;
		fViewer = viewer;
	}

	public void run() {
		Table table = fViewer.getTable();
		// With three rows and none selected, all three are copied; with one row selected, only
		// that row is copied.
		TableItem[] items = table.getSelectionCount() > 0 ? table.getSelection() : table.getItems();
		// The viewer's label provider must implement ITableLabelProvider, or this cast throws
		// ClassCastException.
		ITableLabelProvider labels = (ITableLabelProvider) fViewer.getLabelProvider();
		StringBuilder text = new StringBuilder();
		for (TableItem item : items) {
			for (int col = 0; col < table.getColumnCount(); col++) {
				if (col > 0)
					text.append('\t');
				text.append(labels.getColumnText(item.getData(), col));
			}
			// Each row, the last one included, ends in the platform line separator.
			text.append(System.getProperty("line.separator")); //$NON-NLS-1$
		}
		// A table with no items gives empty text, and then no clipboard is opened.
		if (text.length() == 0)
			return;
		Clipboard clipboard = new Clipboard(fRendering.getControl().getDisplay());
		try {
			clipboard.setContents(new Object[] { text.toString() }, new Transfer[] { TextTransfer.getInstance() });
		} finally {
			// A Clipboard holds native resources, so it is disposed even when setContents throws.
			clipboard.dispose();
		}
	}
}
