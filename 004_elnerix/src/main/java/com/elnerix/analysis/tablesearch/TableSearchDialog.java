package com.elnerix.analysis.tablesearch;

import com.elnerix.analysis.stubs.ViewGenDef.View;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.omg.PortableServer.POA;

public class TableSearchDialog extends Dialog {
	
	/**
	 * Shared by every instance: open() returns the ID last selected in any of these dialogs, and
	 * null only if none ever was.
	 */
	static String id = null;
	
	private ViewCore viewPane = null;
	POA rootPOA = null;
    View values = null;
    Shell shell;

	/**
	 *	Constructor
	 *	
	 * 	@param	parent	- shell of parent
	 *	@param	title	- title of dialog window
	 *	@param	values	- view values returned from template
	 * 	@param	rootPOA	- root POA
	 */
	public TableSearchDialog(Shell parent, String title, View values, POA rootPOA) {
		super(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
		setText(title);
		this.rootPOA = rootPOA;
		this.values = values;
		
	}

	/**
	 * Create UI interface for function search dialog
	 */
	private void createSearchDialog() {
		shell.setLayout(new FillLayout());
		
        // Create viewer object
		viewPane = new ViewCore(shell, values, rootPOA) {
			public void setSelectedID(String s) {
				super.setSelectedID(s);
				id = s;
			}
			
			public void closeViewer() {
				super.closeViewer();
				closeSearchDialog();
			}
		};
		
        // Add a listener to do cleanup of the viewer when the dialog is disposed
		shell.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent ev) {
				cleanup();
			}
		});
	}

	/**
	 * 	Open the Table Search Dialog
	 *	@return	String dialog return value
	 */
	public String open() {

		shell = new Shell(getParent(), getStyle());
		shell.setText(getText());
		createSearchDialog();
		shell.pack();
		shell.open();
		
		Display display = getParent().getDisplay();
		
		// Blocks until the shell is disposed, so open() returns only after the dialog has closed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		
		return id;
	}
	
	/**
	 * 	Method to do cleanup after completion of dialog
	 */
	private void cleanup() {
        // Do cleanup if the viewer object is created
		if (viewPane != null) {
			viewPane.cleanup();
			// Nulled so a second call does nothing.
			viewPane = null;
		}
	}

	/**
	 * Disposal is queued with asyncExec so the shell is not torn down while the viewer's
	 * closeViewer callback is still running.
	 */
	private void closeSearchDialog() {
		getParent().getDisplay().asyncExec(
			new Runnable() {
				public void run() {
					shell.dispose();
				}
			}
		);
	}
}
