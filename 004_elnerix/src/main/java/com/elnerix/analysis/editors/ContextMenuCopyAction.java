package com.elnerix.analysis.editors;

import com.elnerix.analysis.AnalysisPlugin;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerFocusCellManager;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Implements a Copy action in the context menu. This action copies the focused cell
 * or the selected line to the system clipboard. In order to do this it needs both the
 * TableViewer and the focus cell manager.
 *
 */
public class ContextMenuCopyAction extends Action {
  /** JFACE Table Viewer */
  private TableViewer tableViewer = null;
  /** JFACE Focus Cell Manager for the table viewer */
  private TableViewerFocusCellManager focusCellManager = null;
  
  /**
   * Class constructor.
   * @param id - String id (label) of the action.
   * @param viewer - JFACE Table Viewer
   * @param manager - JFACE Focus Cell Manager of the viewer specified above.
   */
  public ContextMenuCopyAction(String id,
      TableViewer viewer,
      TableViewerFocusCellManager manager) {
    super(id);
    setId(id);
    tableViewer = viewer;
    focusCellManager = manager;
  }
  
  /**
   * Called when the action is clicked in the context menu.
   * <P>
   * This is called when an item in the Context Menu is selected. This action
   * is used whether "Copy Cell" or "Copy Line" is clicked. This method 
   * looks at the ID of the action and compares to the strings for "Copy Cell"
   * or "Copy Line" from the UI resource bundle. Then the selected line or cell is 
   * copied to the system clipboard.
   */
  public void run() {
    // The id doubles as the label, so the branch is picked by comparing it, ignoring case, to the
    // localized label strings. An id matching neither does nothing.
    if (getId().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("common.contextmenu.copycell.label"))) {
      // With no focused cell, nothing is copied.
      if (focusCellManager.getFocusCell() != null) {
        StringSelection ss = new StringSelection(focusCellManager.getFocusCell().getText());
        // Uses the AWT system clipboard rather than SWT's. Losing ownership needs no action.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, new ClipboardOwner() {
          public void lostOwnership(Clipboard c, Transferable t) {
            // DO NOTHING
          }
        });
      }
    } else if (getId().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("common.contextmenu.copyline.label")) ) {
      String line = null;
      Table table = tableViewer.getTable();
      TableItem items[] = table.getSelection();
      // Only the first selected row is copied. With no selection, nothing is copied.
      if (items.length > 0) {
        line = items[0].getText(0);
        // Cells of every column are joined with tabs. For example, cells "a", "b", "c" give
        // "a\tb\tc".
        for (int i = 1; i < table.getColumnCount(); i++) {
          line = line + '\t' + items[0].getText(i);
        }
        StringSelection ss = new StringSelection(line);
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, new ClipboardOwner() {
          public void lostOwnership(Clipboard c, Transferable t) {
            // DO NOTHING
          }
        });
      }
    }
  }
}
