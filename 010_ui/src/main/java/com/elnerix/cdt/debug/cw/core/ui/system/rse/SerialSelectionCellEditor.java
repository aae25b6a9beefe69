package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A cell editor for serial settings: data bits, flow control, parity, port, rate and stop bits.
 * It is displayed with a button which opens a serial settings dialog.
 */
public class SerialSelectionCellEditor extends DialogCellEditor
{

	/**
	 * Instance of SerialDialog type. For exclusive use of this class only.
	 */
	private SerialDialog	m_dialog;


	// Creates instance of the 'SerialSelectionCellEditor'
	public SerialSelectionCellEditor(Composite parent)
	{
		super(parent);
		// init reads getStyle(), so it must run after the superclass has stored the style.
		init(parent);
	}

	// Creates instance of the 'SerialSelectionCellEditor'
	public SerialSelectionCellEditor(Composite parent, int style)
	{
		super(parent, style);
		init(parent);
	}

	// Initializes the 'm_dialog' with the parent's shell.
	private void init(Composite parent)
	{
		// One dialog per editor, reused on every open, so values set below persist between
		// openings. It gets the same style that openDialogBox tests.
		m_dialog = new SerialDialog(parent.getShell(), getStyle());
	}

	public void set_serial_data_Bits(String data_Bits)
	{
		// The value is held by the dialog and shown the next time it opens.
		m_dialog.set_serial_data_Bits(data_Bits);
	}

	public void set_serial_flow_Control(String flow_Control)
	{
		m_dialog.set_serial_flow_Control(flow_Control);
	}

	public void set_serial_Parity(String Parity)
	{
		m_dialog.set_serial_Parity(Parity);
	}

	public void set_serial_Port(String Port)
	{
		m_dialog.set_serial_Port(Port);
	}

	public void set_serial_Rate(String Rate)
	{
		m_dialog.set_serial_Rate(Rate);
	}

	public void set_serial_stop_Bits(String stop_Bits)
	{
		m_dialog.set_serial_stop_Bits(stop_Bits);
	}

	public void setWindowTitle(String newTitle)
	{
		m_dialog.setWindowTitle(newTitle);
	}

	public void setDialogMessage(String newMessage)
	{
		m_dialog.setDialogMessage(newMessage);
	}

	/**
	 * Opens 'm_dialog'. If it is closed with OK and the style has the 0x20 bit set, the chosen
	 * settings are returned as a 'SerialSelectionBlock.Value'; otherwise a placeholder string.
	 * Returns null when the dialog is cancelled.
	 */
	@Override
	protected Object openDialogBox(Control cellEditorWindow)
	{
		int rc = m_dialog.open();
		if (rc == Window.OK)
		{
			if ((getStyle() & 0x20) != 0)
			{
				return new SerialSelectionBlock.Value(m_dialog.get_serial_Port(), m_dialog.get_serial_Parity(), m_dialog.get_serial_Rate(),
						m_dialog.get_serial_stop_Bits(), m_dialog.get_serial_data_Bits(), m_dialog.get_serial_flow_Control());

			}
			else
			{
				return new String("replace me too");
			}
		}

		return null;
	}

}
