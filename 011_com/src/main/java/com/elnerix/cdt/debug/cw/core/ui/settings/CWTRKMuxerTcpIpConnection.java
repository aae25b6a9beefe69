/*
 * Shows the same address and port fields as CWTRKTcpIpConnection but keeps them under the
 * CWTRKMuxerTcpIpConnectionData.Ip attribute. loadSettings splits that value at its first colon
 * into the two fields, and saveSettings joins them back as address, colon, port.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKMuxerTcpIpConnectionData;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.widgets.Composite;

public class CWTRKMuxerTcpIpConnection extends CWTRKTcpIpConnection {

	public CWTRKMuxerTcpIpConnection(ISettingsListener listener, Composite parent, int style) {
		super(listener, parent, style);
	}
	
	/**
	 * Splits the value the same way as the parent's loadSettings but reads the muxer key; a
	 * missing attribute gives two empty fields.
	 */
	public void loadSettings(ILaunchConfiguration config) {
		try	{
			String ip = config.getAttribute(CWTRKMuxerTcpIpConnectionData.Ip, "");
			int colindex = ip.indexOf(':');
			if (colindex >= 0)	{
				m_ip.setText(ip.substring(0, colindex));
				if (colindex + 1 < ip.length())	{
					m_port.setText(ip.substring(colindex + 1));
				}
				else	{
					m_port.setText("");
				}
			}
			else	{
				m_ip.setText(ip);
				m_port.setText("");
			}
		}	catch (CoreException e)	{
			CWExceptionLogger.log(e);
		}
	}
	
	public void saveSettings(ILaunchConfigurationWorkingCopy config) {
		config.setAttribute(CWTRKMuxerTcpIpConnectionData.Ip, m_ip.getText() + ':' + m_port.getText());
	}

	/**
	 * Returns a fixed string instead of asking a data class for its panel name, as
	 * CWTRKTcpIpConnection does.
	 */
	public String getPanelId()	{
		return "com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKTcpIpConnection.CodeWarriorTRK TCPIP";
	}

}
