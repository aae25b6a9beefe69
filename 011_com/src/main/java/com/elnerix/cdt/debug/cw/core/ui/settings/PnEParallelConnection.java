/*
 * Presents a settings panel for picking one of four parallel ports (LPT1 to LPT4) from a read-only
 * combo. The constructor creates a right-aligned caption and the combo in a two-column grid and
 * preselects the first port. loadSettings and saveSettings translate between the combo's
 * zero-based index and the one-based Port_Number attribute. With this scheme "LPT1" is stored as
 * 1, matching its label. Modifications are forwarded to the tab through the listener's modify
 * listener.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.settings.PnEParallelConnectionData;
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
 * Specific PnE connection settings panel.
 */
public class      PnEParallelConnection extends Composite implements ISettingsPersistence
{
  /**
   * Read-only combo listing LPT1 to LPT4; the selection index plus one equals the digit in the
   * entry text.
   */
  private Combo   m_portNum;
  
  public PnEParallelConnection(ISettingsListener listener, Composite parent, int style)
  {
    super(parent, style);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    setLayout(gridLayout);
    
    Label labelPort = new Label(this, SWT.NONE);
    labelPort.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
    labelPort.setText(DebuggerUIMessages.PnEParConnection_lpt_port);
    
    m_portNum = new Combo(this, SWT.READ_ONLY);
    // Stores the caption text as the combo's widget data so the control carries its label with it.
    m_portNum.setData(labelPort.getText());
    // Each selection change notifies the owning settings tab.
    m_portNum.addModifyListener(listener.getModifyListener());
    m_portNum.add("LPT1");
    m_portNum.add("LPT2");
    m_portNum.add("LPT3");
    m_portNum.add("LPT4");
    m_portNum.select(0);
  }

  /**
   * Adds nothing beyond Composite.dispose, which disposes the child widgets.
   */
  @Override
  public void dispose()
  {
    super.dispose();
  }
  
  /**
   * An empty override, so SWT's subclass check does not reject this class.
   */
  protected void checkSubclass()
  {
    // Allow subclassing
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
      // One-based storage: a saved 2 selects index 1, "LPT2". An absent attribute yields 1 and the
      // first port. A CoreException is printed and leaves the selection unchanged.
      m_portNum.select(configuration.getAttribute(PnEParallelConnectionData.Port_Number, 1) - 1);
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
    // Index 3 ("LPT4") is saved as 4, keeping stored value and entry digit equal.
    configuration.setAttribute(PnEParallelConnectionData.Port_Number, m_portNum.getSelectionIndex() + 1);
  }
    
  /**
   * Return the panel id of this connection type.
   */
  @Override
  public String getPanelId()
  {
    return PnEParallelConnectionData.conTypeInfo.getCwPanelName();
  }
  
}
