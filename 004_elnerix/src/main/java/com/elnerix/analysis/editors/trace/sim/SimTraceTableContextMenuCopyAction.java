package com.elnerix.analysis.editors.trace.sim;

import com.elnerix.analysis.AnalysisPlugin;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * SimTraceTableContextMenuCopyAction provides a named container for the Copy line and copy cell 
 * actions.
 *
 */
public class SimTraceTableContextMenuCopyAction extends Action {
	private SimTraceTableViewer traceTableViewer = null;
	/**
	 * @param text - label and id of the action
	 * @param traceTableView - the trace table to copy from
	 */
	public SimTraceTableContextMenuCopyAction(String text, SimTraceTableViewer traceTableView) {
		// Use the caller specified label and the action is a push button
		super(text);
		// The id equals the label, and run dispatches by comparing it with the bundle labels,
		// ignoring case.
		setId(text);
		traceTableViewer=traceTableView;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		
		if(this.getId().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("common.contextmenu.copycell.label"))){
		  // When no cell has focus, nothing is copied.
		  if(traceTableViewer.getFocusCell()!=null){
			StringSelection ss= new StringSelection(traceTableViewer.getFocusCell().getText());
			// This uses the AWT system clipboard. The owner callback does nothing.
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, new ClipboardOwner() {
				public void lostOwnership(Clipboard c, Transferable t) {/*unused*/}
			});
		  }	
		} else if(this.getId().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("common.contextmenu.copyline.label"))){
		   
			String line = null;
			Table table = traceTableViewer.getTraceTableViewer().getTable();
			TableItem[] items = table.getSelection();
			// An empty selection copies nothing. Only the first selected row is copied.
			if(items.length > 0){
				line = items[0].getText(0);
				// Cells are joined by tabs in column index order. For example, a row with cells a,
				// b and c gives "a\tb\tc".
				for(int i = 1; i < table.getColumnCount(); i++){
					line += '\t';
					line += items[0].getText(i);
				}
				StringSelection ss= new StringSelection(line);
				Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, new ClipboardOwner() {
					public void lostOwnership(Clipboard c, Transferable t) {/*unused*/}
				});
			}
			
		}		
		
	}

}
