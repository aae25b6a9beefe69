package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Cell editor for an Ethernet host/port connection
 */
public class EthernetSelectionCellEditor extends DialogCellEditor {
	
	/* Editor state */
	private EthernetDialog dialog;
	
	/**
	 * Constructor for a new EthernetSelectionCellEditor
	 * @param parent The parent Composite of the cell editor
	 */
	public EthernetSelectionCellEditor(Composite parent)
	{
		super(parent);
		// init runs after the super constructor, so getStyle already reflects the editor's style.
		// One dialog is reused for every edit.
		init(parent);
	}
	
	/**
	 * Constructor for a new EthernetSelectionCellEditor
	 * @param parent The parent Composite of the cell editor
	 * @param style The SWT style of the cell editor
	 */
	public EthernetSelectionCellEditor(Composite parent, int style)
	{
		super(parent, style);
		init(parent);
	}
	
	/**
	 * Initializes the dialog
	 * @param parent The parent Composite of the cell editor
	 */
	private void init(Composite parent)
	{
		// The dialog receives the editor's own style bits.
		dialog = new EthernetDialog(parent.getShell(), getStyle());
	}
	
	/**
	 * Sets the hostname
	 * @param hostname The hostname
	 */
	public void set_tcp_host_Name(String hostname)
	{
		dialog.set_tcp_host_Name(hostname);
	}

	/**
	 * Sets the port number
	 * @param port The port number
	 */
	public void set_tcp_Port(String port)
	{
		dialog.set_tcp_Port(port);
	}

	/**
	 * Sets the title for the dialog that allows the user to selecte the connection
	 * @param title the dialog's title
	 */
	public void setWindowTitle(String title)
	{
		dialog.setWindowTitle(title);
	}

	/**
	 * Sets the message for the dialog that allows the user to selecte the connection
	 * @param message the dialog's message
	 */
	public void setDialogMessage(String message)
	{
		dialog.setDialogMessage(message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.DialogCellEditor#openDialogBox(org.eclipse.swt.widgets.Control)
	 */
	protected Object openDialogBox(Control cellEditorWindow)
	{
		// On cancel this returns null, which DialogCellEditor treats as no change to the cell
		// value.
		int ret_val = dialog.open();
		
        if ( ret_val == Window.OK)
        {
        	Object obj = null;

        	// Only editors created with SWT.CHECK produce an EthernetSelectionBlock.Value holding
        	// the dialog's host and port.
        	if ((getStyle() & SWT.CHECK) != 0)
        	{
        		obj = new EthernetSelectionBlock.Value(dialog.get_tcp_host_Name(), dialog.get_tcp_Port());
    		}
        	else
        	{
        		obj = new String("replace me too");
        	}

        	return obj;
        }
        else
        {
			return null;
        }
        
	}
}
