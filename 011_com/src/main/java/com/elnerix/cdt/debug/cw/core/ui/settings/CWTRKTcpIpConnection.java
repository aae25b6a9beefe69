/*
 * Builds a two-column panel with labelled text fields for a target address and port, and stores
 * them as one launch-configuration attribute in address:port form. Edits in either field go to the
 * listener's modify listener, and the port field accepts only what CWVerifyListeners.s_numeric
 * allows.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKTcpIpConnectionData;
import com.elnerix.cdt.debug.cw.core.ui.CWVerifyListeners;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class CWTRKTcpIpConnection extends CWTRKBaseConnection {

	protected Text	m_ip;
	protected Text	m_port;

	public CWTRKTcpIpConnection(ISettingsListener listener, Composite parent, int style) {
		super(parent, style);
		
		setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		setLayout(new GridLayout(2, false));

		Label label = new Label(this, SWT.NONE);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		label.setText(DebuggerUIMessages.CWTRKTcpIpConnection_ip_address);
		
		m_ip = new Text(this, SWT.BORDER);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		// Sizes the address field to about 30 characters and, below, the port field to 8, using
		// Utils.getTextSizeInPixels.
		gridData.widthHint = Utils.getTextSizeInPixels(m_ip, 30);
		m_ip.setLayoutData(gridData);
		m_ip.addModifyListener(listener.getModifyListener());

		label = new Label(this, SWT.NONE);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		label.setText(DebuggerUIMessages.CWTRKTcpIpConnection_port);

		m_port = new Text(this, SWT.BORDER);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gridData.widthHint = Utils.getTextSizeInPixels(m_port, 8);
		m_port.setLayoutData(gridData);
		m_port.addModifyListener(listener.getModifyListener());
		m_port.addVerifyListener(CWVerifyListeners.s_numeric);
		
	}
	
	public void loadSettings(ILaunchConfiguration config) {
		try	{
			String ip = config.getAttribute(CWTRKTcpIpConnectionData.Ip, "");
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
			// On a read failure the fields keep their previous text.
			CWExceptionLogger.log(e);
		}
	}
	
	public void saveSettings(ILaunchConfigurationWorkingCopy config) {
		// The colon is always written, so two empty fields save as ":" and load back as two empty
		// fields.
		config.setAttribute(CWTRKTcpIpConnectionData.Ip, m_ip.getText() + ':' + m_port.getText());
	}

	public String getPanelId()	{
		return CWTRKTcpIpConnectionData.conTypeInfo.getCwPanelName();
	}

}
