/*
 * Modal dialog that edits a TCP host name and port through an EthernetSelectionBlock. Callers set
 * the title, message and initial values before the dialog is created and read the values back
 * after it closes, while the block's validity decides whether OK is enabled.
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
 * Asks for a host name and port; the values are taken only on OK, which needs valid ones.
 */
public class EthernetDialog extends Dialog
{
	private EthernetSelectionBlock m_block;
	/**
	 * Title, message and initial values start empty and are read while the dialog is created, so
	 * their setters take effect only if called before that.
	 */
	private String m_windowTitle = ""; //$NON-NLS-1$
	private String m_message = ""; //$NON-NLS-1$
	private String m_hostName = ""; //$NON-NLS-1$
	private String m_port = ""; //$NON-NLS-1$

	public EthernetDialog(Shell parentShell, int style)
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

	public void set_tcp_host_Name(String hostName)
	{
		m_hostName = hostName;
	}

	public void set_tcp_Port(String port)
	{
		m_port = port;
	}

	public String get_tcp_host_Name()
	{
		return m_hostName;
	}

	public String get_tcp_Port()
	{
		return m_port;
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(m_windowTitle);
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		m_block = new EthernetSelectionBlock(false, new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				validate();
			}
		}, null);
		m_block.createControl(container, 0, m_message).setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		m_block.initialize(m_hostName, m_port);
		return container;
	}

	public void create()
	{
		super.create();
		// createDialogArea initializes the block before the button bar exists, when validate finds
		// no OK button, so this call sets OK's first state.
		validate();
	}

	private void validate()
	{
		if (getButton(IDialogConstants.OK_ID) != null)
			getButton(IDialogConstants.OK_ID).setEnabled(m_block.isValid());
	}

	protected void okPressed()
	{
		// Values are copied from the block before super.okPressed closes the dialog and disposes
		// its controls; on Cancel the getters still return what was set beforehand.
		m_hostName = m_block.getTcpHostName();
		m_port = m_block.getTcpPort();
		super.okPressed();
	}
}
