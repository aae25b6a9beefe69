/*
 * Provides the TCP/IP subpanel, with an IP address field and a port field beside right-aligned
 * labels, and stores both under a single launch attribute. loadSettings splits the stored string
 * at its first colon into address and port. saveSettings joins them back, adding the colon only
 * when the port is non-empty, so the values round-trip. Edits in either field report through the
 * settings listener's modify listener.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.AbatronTcpIpConnectionData;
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

public class AbatronTcpIpConnection extends Composite implements ISettingsPersistence
{
	private Text m_ip;
	private Text m_port;
	
	public AbatronTcpIpConnection(ISettingsListener listener, Composite parent, int style)
	{
		super(parent, style);
		setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		setLayout(new GridLayout(2, false));
		Label label = new Label(this, SWT.NONE);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		label.setText(DebuggerUIMessages.AbatronTcpIpConnection_ip_address); 
		m_ip = new Text(this, SWT.BORDER);
		GridData textGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		// The width hint is computed by Utils.getTextSizeInPixels from a character count, 30 here
		// and 8 for the port, rather than set in fixed pixels.
		textGrid.widthHint = Utils.getTextSizeInPixels(m_ip, 30);
		m_ip.setLayoutData(textGrid);
		m_ip.addModifyListener(listener.getModifyListener());
		m_ip.setData(label.getText());
		label = new Label(this, SWT.NONE);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		label.setText(DebuggerUIMessages.AbatronTcpIpConnection_port); 
		m_port = new Text(this, SWT.BORDER);
		textGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		textGrid.widthHint = Utils.getTextSizeInPixels(m_port, 8);
		m_port.setLayoutData(textGrid);
		m_port.addModifyListener(listener.getModifyListener());
		// Only the port field gets a verify listener, which SWT runs before each edit is applied
		// to the text.
		m_port.addVerifyListener(CWVerifyListeners.s_numeric);
		m_port.setData(label.getText());
	}
	
	public void loadSettings(ILaunchConfiguration configuration)
	{
		try		
		{
			// the stored setting may carry the port after a colon
			String setting = configuration.getAttribute(AbatronTcpIpConnectionData.Ip, "127.0.0.1"); 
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
				m_ip.setText(setting);
				m_port.setText(""); 
			}
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
		}				
	}
	
	public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
	{
		String port = m_port.getText();
		configuration.setAttribute(AbatronTcpIpConnectionData.Ip, port.length() > 0 ? m_ip.getText() + ":" + port : m_ip.getText());
	}
	
	public String getPanelId()
	{
		return AbatronTcpIpConnectionData.conTypeInfo.getCwPanelName();
	}
}
