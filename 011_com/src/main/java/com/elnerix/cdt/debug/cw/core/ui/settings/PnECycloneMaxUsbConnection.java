/*
 * Builds a settings panel with one read-only combo for choosing among four USB ports. The choice
 * is kept in the launch configuration as a one-based port number. The constructor lays out the
 * caption and combo in two columns, adds the four entries and selects the first. loadSettings and
 * saveSettings then move the selection to and from the Port_Number attribute, and each change
 * reaches the owning tab through the modify listener it supplies.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.settings.PnECycloneMaxUsbConnectionData;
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
 * Settings for PnE Cyclone MAX connection using USB.
 */
public class      PnECycloneMaxUsbConnection extends Composite implements ISettingsPersistence
{
  /**
   * Read-only combo whose selection index is the zero-based port; the stored attribute is always
   * one higher.
   */
  private Combo                   m_portNum;
  
  public PnECycloneMaxUsbConnection(ISettingsListener listener, Composite parent, int style)
  {
    super(parent, style);
    GridLayout gridLayout= new GridLayout();
    gridLayout.numColumns= 2;
    setLayout(gridLayout);
      
    Label labelPort = new Label(this, SWT.NONE);
    labelPort.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
    labelPort.setText(DebuggerUIMessages.PnECycloneUsbConnection_usb_port);
    m_portNum = new Combo(this, SWT.READ_ONLY);
    // Selection changes are reported to the owning settings tab through the modify listener it
    // provides.
    m_portNum.addModifyListener(listener.getModifyListener());
    // The caption text is attached as the combo's widget data, pairing the control with its label.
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
      // Stored numbers are one-based, so a saved 3 selects index 2, "USB2". A missing attribute
      // gives the default 1 and therefore the first entry. On CoreException the stack trace is
      // printed and the current selection stays.
      m_portNum.select(configuration.getAttribute(PnECycloneMaxUsbConnectionData.Port_Number, 1) - 1);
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
    // The inverse of loadSettings: index 0 ("USB0") is written as 1 and index 3 as 4.
    configuration.setAttribute(PnECycloneMaxUsbConnectionData.Port_Number, m_portNum.getSelectionIndex() + 1);
  }
  
  /**
   * Return the panel id of this connection type.
   */
  @Override
  public String getPanelId()
  {
    return PnECycloneMaxUsbConnectionData.conTypeInfo.getCwPanelName();
  }

}
