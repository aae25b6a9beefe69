/*
 * Builds a TCP/IP connection settings panel with a host name field and a port field, laid out as
 * two label and text rows in an inner two-column grid. loadSettings fills the fields from the Ip
 * and Port attributes, defaulting to the loopback address and port 1534. saveSettings writes the
 * host text as given and the port as an int parsed from its text. Every edit in either field is
 * reported through the tab's modify listener.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.TCFTcpIpConnectionData;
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

/**
 * Specific TCP/IP connection settings panel.
 */
public class      TCFTcpIpConnection extends Composite implements ISettingsPersistence
{
  /**
   * Host name or address text, persisted as the Ip attribute.
   */
  private Text m_hostname;
  /**
   * Port text, persisted as an int under the Port attribute.
   */
  private Text m_port;
  
  public TCFTcpIpConnection(ISettingsListener listener, Composite parent, int style)
  {
    super(parent, style);

    // The panel takes a plain grid cell in its parent and uses a single column for the inner
    // container.
    setLayoutData(new GridData());
    setLayout (new GridLayout ());

    // The inner container holds the label and text pairs in two columns and fills the width of the
    // panel.
    Composite childContainer = new Composite(this, SWT.NONE);
    childContainer.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    childContainer.setLayout(new GridLayout(2, false));

    Label labelHostname = new Label(childContainer, SWT.NONE);
    labelHostname.setLayoutData(new GridData());
    labelHostname.setText(DebuggerUIMessages.TCFTcpipConnection_hostname);
    m_hostname = new Text(childContainer, SWT.BORDER);
    m_hostname.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    m_hostname.addModifyListener(listener.getModifyListener());
    // Each text field carries its caption as widget data, pairing the control with its label.
    m_hostname.setData(labelHostname.getText());

    Label labelPort = new Label(childContainer, SWT.NONE);
    labelPort.setLayoutData(new GridData());
    labelPort.setText(DebuggerUIMessages.TCFTcpipConnection_port);
    m_port = new Text(childContainer, SWT.BORDER);
    int minColumns = 5;
    // The width is sized for five character columns, enough for port numbers up to 65535, rather
    // than filling the row.
    m_port.setLayoutData(new GridData(Utils.getTextSizeInPixels(m_port, minColumns), SWT.DEFAULT));
    // Input is filtered by the shared numeric verify listener. Like the host name, port edits
    // are reported to the tab through its modify listener.
    m_port.addVerifyListener(CWVerifyListeners.s_numeric);
    m_port.addModifyListener(listener.getModifyListener());
    m_port.setData(labelPort.getText());    
  }

  // ----------------------------------------------------------------------------------
  // ISettingsPersistence
  // ----------------------------------------------------------------------------------
  
  /**
   * Initialize the widgets state from stored settings.
   */
  @Override
  public void loadSettings(ILaunchConfiguration configuration) 
  {
    try 
    {
      m_hostname.setText(configuration.getAttribute(TCFTcpIpConnectionData.Ip, "127.0.0.1")); //$NON-NLS-1$
      m_port.setText(Integer.toString(configuration.getAttribute(TCFTcpIpConnectionData.Port, 1534))); 
    } 
    catch (CoreException e) 
    {
      CWExceptionLogger.log(e);
    }    
  }
  
  /**
   * Store the widgets current state. 
   */
  @Override
  public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
  {
    // The host text is written without checking it, and before the port is parsed.
    configuration.setAttribute(TCFTcpIpConnectionData.Ip, m_hostname.getText());
    try
    {
      // Parsing fails for empty text or a value beyond int range, such as "99999999999". The
      // exception is logged and the stored port is left unchanged.
      configuration.setAttribute(TCFTcpIpConnectionData.Port, Integer.parseInt(m_port.getText()));
    }
    catch (NumberFormatException e)
    {
      CWExceptionLogger.log(e);
    }
  }

  /**
   * Return the panel id of this connection type.
   */
  @Override
  public String getPanelId()
  {
    // The id comes from the connection type info shared with the data class.
    return TCFTcpIpConnectionData.conTypeInfo.getCwPanelName();
  }
  
}
