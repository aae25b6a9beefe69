/*
 * Provides a settings panel where the user picks one of four PCI slots from a read-only combo. The
 * slot is saved in the launch configuration as a one-based number. The constructor builds a
 * two-column caption-and-combo row, fills the entries and selects the first. loadSettings converts
 * the stored number back to a combo index and saveSettings does the reverse. Every selection
 * change is forwarded to the owning tab's modify listener.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.settings.PnELightningConnectionData;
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

public class          PnELightningConnection extends Composite implements ISettingsPersistence
{
  /**
   * Read-only combo of slots; the index of the selected entry plus one is what gets persisted.
   */
  private Combo   m_portNum;
  
  /**
   * Constructor.
   */
  public PnELightningConnection(ISettingsListener listener, Composite parent, int style)
  {
    super(parent, style);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    setLayout(gridLayout);
    
    Label labelPort = new Label(this, SWT.NONE);
    labelPort.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
    labelPort.setText(DebuggerUIMessages.PnELightConnection_pct_slot);

    m_portNum = new Combo(this, SWT.READ_ONLY);
    // Changes are reported to the settings tab so it can react to the edit.
    m_portNum.addModifyListener(listener.getModifyListener());
    // Keeps the caption text on the combo as its widget data, linking the control to its label.
    m_portNum.setData(labelPort.getText());
    m_portNum.add("PCI0");
    m_portNum.add("PCI1");
    m_portNum.add("PCI2");
    m_portNum.add("PCI3");
    m_portNum.select(0); 
  }

  /**
   * Only delegates to Composite.dispose, which releases the label and combo children.
   */
  @Override
  public void dispose()
  {
    super.dispose();
  }
  
  /**
   * An empty body means SWT's subclass check raises no error for this class.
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
      // Subtracting one turns the stored one-based number back into a combo index, so a stored 2
      // selects "PCI1". If reading fails, the stack trace is printed and the selection is left as
      // it was.
      m_portNum.select(configuration.getAttribute(PnELightningConnectionData.Port_Number, 0) - 1);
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
    // Writes the zero-based index plus one; "PCI3" at index 3 is stored as 4.
    configuration.setAttribute(PnELightningConnectionData.Port_Number, m_portNum.getSelectionIndex() + 1);
  }
    
  /**
   * Return the panel id of this connection type.
   */
  @Override
  public String getPanelId()
  {
    return PnELightningConnectionData.conTypeInfo.getCwPanelName();
  }  
}
