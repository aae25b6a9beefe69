/*
 * Modal dialog that edits serial port settings (port, parity, rate, stop bits, data bits and flow
 * control) through a SerialSelectionBlock. All values are strings; callers set them with the title
 * and message before the dialog is created and read them after it closes. Each edit in the block
 * revalidates, and OK is enabled only while the block reports valid settings.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks for the settings of a serial port; the values are taken only on OK, which needs valid
 * ones.
 */
public class SerialDialog extends Dialog
{
	private SerialSelectionBlock m_block;
	/**
	 * Title, message and initial values start empty and are read during creation, so their setters
	 * must be called before it.
	 */
	private String m_windowTitle = ""; //$NON-NLS-1$
	private String m_message = ""; //$NON-NLS-1$
	private String m_port = ""; //$NON-NLS-1$
	private String m_parity = ""; //$NON-NLS-1$
	private String m_rate = ""; //$NON-NLS-1$
	private String m_stopBits = ""; //$NON-NLS-1$
	private String m_dataBits = ""; //$NON-NLS-1$
	private String m_flowControl = ""; //$NON-NLS-1$

	public SerialDialog(Shell parentShell, int style)
	{
		super(parentShell);
	}

	public void setWindowTitle(String title)
	{
		m_windowTitle = title;
	}

	public void setDialogMessage(String message)
	{
		m_message = message;
	}

	public void set_serial_Port(String port)
	{
		m_port = port;
	}

	public void set_serial_Parity(String parity)
	{
		m_parity = parity;
	}

	public void set_serial_Rate(String rate)
	{
		m_rate = rate;
	}

	public void set_serial_stop_Bits(String stopBits)
	{
		m_stopBits = stopBits;
	}

	public void set_serial_data_Bits(String dataBits)
	{
		m_dataBits = dataBits;
	}

	public void set_serial_flow_Control(String flowControl)
	{
		m_flowControl = flowControl;
	}

	public String get_serial_Port()
	{
		return m_port;
	}

	public String get_serial_Parity()
	{
		return m_parity;
	}

	public String get_serial_Rate()
	{
		return m_rate;
	}

	public String get_serial_stop_Bits()
	{
		return m_stopBits;
	}

	public String get_serial_data_Bits()
	{
		return m_dataBits;
	}

	public String get_serial_flow_Control()
	{
		return m_flowControl;
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(m_windowTitle);
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		m_block = new SerialSelectionBlock(false, new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				validate();
			}
		}, null);
		m_block.createControl(container, 1, m_message).setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// initialize takes data bits, flow control, parity, port, rate and stop bits in that
		// order, which differs from the field order, so swapped arguments would pass one setting
		// as another.
		m_block.initialize(m_dataBits, m_flowControl, m_parity, m_port, m_rate, m_stopBits);
		return container;
	}

	public void create()
	{
		super.create();
		// The button bar is created after createDialogArea, so validation triggered during
		// initialize found no OK button; this call sets OK's first state.
		validate();
	}

	private void validate()
	{
		// The null check covers modify events raised before the buttons exist.
		if (getButton(IDialogConstants.OK_ID) != null)
			getButton(IDialogConstants.OK_ID).setEnabled(m_block.isValid());
	}

	protected void okPressed()
	{
		// Each block value is copied before super.okPressed closes the dialog and disposes the
		// block's controls; Cancel keeps the values the caller set.
		m_port = m_block.getSerialPort();
		m_parity = m_block.getSerialParity();
		m_rate = m_block.getSerialRate();
		m_stopBits = m_block.getSerialStopBits();
		m_dataBits = m_block.getSerialDataBits();
		m_flowControl = m_block.getSerialFlowControl();
		super.okPressed();
	}
}
