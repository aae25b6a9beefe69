/*
 * Opens a table search dialog when the mouse is pressed. The dialog is built from a view that the
 * view generator creates for the configured data group and handle list. A non-null result from the
 * dialog is written into the text field. A failed view creation shows an error box.
 */
package com.elnerix.analysis.utils;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum;
import com.elnerix.analysis.stubs.ViewGenDef.VGen;
import com.elnerix.analysis.stubs.ViewGenDef.View;
import com.elnerix.analysis.stubs.ViewGenDef.error;
import com.elnerix.analysis.tablesearch.TableSearchDialog;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.omg.PortableServer.POA;

public class ButtonDialogListener extends MouseAdapter {
	Text field;
	String title;
	Composite parent;
	DataGroupEnum dataGroup;
	short[] handleList;
	VGen viewGen;
	POA rootPOA;
	
	/*
	 *  Constructor
	 */
	public ButtonDialogListener(Composite parent, Text field, String title, 
			DataGroupEnum group, short[] list, VGen viewGen, POA rootPOA) {
		this.field = field;
		this.title = title;
		this.parent = parent;
		this.dataGroup = group;
		this.handleList = list;
		this.viewGen = viewGen;
		this.rootPOA = rootPOA;
		// A null list becomes an empty array, so createView never receives null handles.
		if (list == null)
			this.handleList = new short[0];
	}
	
	/*
	 *  (non-Javadoc)
	 * @see org.eclipse.swt.events.MouseAdapter#mouseDown(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseDown(MouseEvent e) {
		View view = null;
		
		// With no view generator, the click does nothing.
		if (viewGen != null){
			try {
				view = viewGen.createView(dataGroup, handleList);
				TableSearchDialog dialog = new TableSearchDialog(parent.getShell(), title, view, rootPOA);
				// open blocks in the event loop until the dialog shell is disposed. A null result
				// leaves the field's text unchanged.
				String r = dialog.open();
				if (r != null)
					field.setText(r);
			} catch (error ex) {
				// The error's msg becomes the dialog title, and the bundle's bad-data text becomes
				// the message.
				MessageDialog.openError(parent.getShell(), 
						new String(ex.msg), 
						AnalysisPlugin.getMessageResourceBundle().getString("TraceFilter.error.baddata"));
			} 
		}
	}
}
