/*
 * Offers a settings panel for selecting one of four USB ports from a read-only combo. The choice
 * is persisted as a one-based port number. The constructor builds the caption and combo in two
 * columns and starts on the first port. loadSettings maps the stored number back to a combo index,
 * and saveSettings writes the index plus one. Changes reach the owning tab via its modify
 * listener.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.settings.PnEUsbConnectionData;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Settings for PnE connection using USB.
 */
public class      PnEUsbConnection extends Composite implements ISettingsPersistence
{
  /**
   * Read-only port combo; its zero-based index is persisted as index plus one.
   */
  private Combo   m_portNum;
  
  
  public PnEUsbConnection(ISettingsListener listener, Composite parent, int style)
  {
    super(parent, style);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    setLayout(gridLayout);
      
    Label labelPort = new Label(this, SWT.NONE);
    labelPort.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
    labelPort.setText(DebuggerUIMessages.PnEUsbConnection_usb_port);

    m_portNum = new Combo(this, SWT.READ_ONLY);
    // Notifies the settings tab whenever the selected port changes.
    m_portNum.addModifyListener(listener.getModifyListener());
    // Attaches the caption text to the combo as its widget data.
    m_portNum.setData(labelPort.getText());
    m_portNum.add("USB0");
    m_portNum.add("USB1");
    m_portNum.add("USB2");
    m_portNum.add("USB3");
    m_portNum.select(0);  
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
      // A stored 1, which is also the default when the attribute is absent, becomes index 0
      // ("USB0"); a stored 4 becomes index 3. On CoreException the trace is printed and the
      // selection is kept.
      m_portNum.select(configuration.getAttribute(PnEUsbConnectionData.Port_Number, 1) - 1);
    }
    catch (CoreException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Store the widgets current state. 
   */
  @Override
  public void saveSettings(ILaunchConfigurationWorkingCopy configuration) 
  {
    // Inverse of loadSettings: "USB1" at index 1 is written as 2.
    configuration.setAttribute(PnEUsbConnectionData.Port_Number, m_portNum.getSelectionIndex() + 1);
  }
  
  /**
   * Return the panel id of this connection type.
   */
  @Override
  public String getPanelId()
  {
    return PnEUsbConnectionData.conTypeInfo.getCwPanelName();
  }

}
