package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.PnECycloneMaxTcpIpConnectionData;
import com.elnerix.cdt.debug.cw.core.ui.CWVerifyListeners;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class PnECycloneMaxTcpIpConnection extends Composite implements ISettingsPersistence
{
	/** IP address */
	private Text   m_ip;
	private Text   m_port;

	/**
	 * Constructor of the composite
	 * 
	 * @param parent
	 *            parent of this composite
	 * @param style
	 *            style of this composite
	 */
	public PnECycloneMaxTcpIpConnection(ISettingsListener listener, Composite parent, int style)
	{
		super(parent, style);
		setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Two columns give one label and its field per row.
		setLayout(new GridLayout(2, false));
		Label label;

		label = new Label(this, SWT.NONE);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		label.setText(DebuggerUIMessages.PnECycloneTcpIpConnection_ip_address);
		m_ip = new Text(this, SWT.BORDER);
		GridData textGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		// The address field gets a width hint for a count of 30 and the port field one for 8, both
		// through Utils.getTextSizeInPixels.
		textGrid.widthHint = Utils.getTextSizeInPixels(m_ip, 30);
		m_ip.setLayoutData(textGrid);
		m_ip.addModifyListener(listener.getModifyListener());
		m_ip.setData(label.getText());		
		
		label = new Label(this, SWT.NONE);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		label.setText(DebuggerUIMessages.PnECycloneTcpIpConnection_port);
		m_port = new Text(this, SWT.BORDER);
		textGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		textGrid.widthHint = Utils.getTextSizeInPixels(m_port, 8);
		m_port.setLayoutData(textGrid);
		m_port.addModifyListener(listener.getModifyListener());
		// Only the port field gets CWVerifyListeners.s_numeric, a verify listener that can veto an
		// edit before the text changes; the address field takes any text.
		m_port.addVerifyListener(CWVerifyListeners.s_numeric);
		m_port.setData(label.getText());		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence#loadSettings
	 * (org.eclipse.debug.core.ILaunchConfiguration)
	 */
	@Override
	public void loadSettings(ILaunchConfiguration configuration)
	{
		try
		{
			// When the attribute is unset, the default is the loopback address with no port, so
			// the port field ends up empty.
			String setting = configuration.getAttribute(PnECycloneMaxTcpIpConnectionData.Ip,
					"127.0.0.1"); //$NON-NLS-1$

			
			int colon = setting.indexOf(':');
	        if (colon >= 0)
	        {
	        	m_ip.setText(setting.substring(0, colon));
	        	
	        	if (colon + 1 < setting.length())
	        	{
	        		m_port.setText(setting.substring(colon + 1));
	        	}
	        	else
	        	{
	        		m_port.setText("");
	        	}
	        }
	        else
	        {
	        	// With no colon, the whole string is the address, and the port field is cleared so
	        	// an earlier port does not linger.
	        	m_ip.setText(setting);
	        	m_port.setText("");
	        }
		} catch (CoreException e)
		{
			CWExceptionLogger.log(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence#saveSettings
	 * (org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
	 */
	@Override
	public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
	{
		// stored as "ip:port", the form loadSettings splits
		String setting = m_ip.getText();
		String port = m_port.getText();
		if (port.length() > 0)
		{
			setting = setting + ":" + port;
		}
		configuration.setAttribute(PnECycloneMaxTcpIpConnectionData.Ip, setting);
	}

	@Override
	public String getPanelId()
	{
		return PnECycloneMaxTcpIpConnectionData.conTypeInfo.getCwPanelName();
	}
}
