/*
 * A modal dialog that lists the cores of the selected processor in a checkbox tree and persists
 * the checked core names as SMP_Cores. loadSettings fills the core list and the stored checked
 * names. When the dialog opens, createDialogArea builds one tree item per core and checks those
 * named in the stored list. okPressed collects the checked names and raises a dirty flag only if
 * they differ, and saveSettings writes the list only while that flag is set. Before saving, the
 * core list is recomputed from the current processor name, and the checked set is cleared whenever
 * the cores change.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ResetOptions;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.CoreResetOptions;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Dialog for SMP settings.
 */
public class    SMPSettings extends Dialog implements ISettingsPersistence
{
  /**
   * Checkbox tree; it exists only while the dialog area is open.
   */
  private Tree                  m_tree;
  private ISettingsListener     m_listener;
  /**
   * Processor whose reset options supply the core names; it can be replaced through
   * setProcessorName.
   */
  private String                m_uiProcessorName;
  /**
   * Names of the current processor's cores, in reset option order; null until updateCoresList
   * first runs.
   */
  private List<String>          m_coreNames = null;
  /**
   * Checked core names, starting as an empty list; the field is replaced, never modified in place.
   */
  private List<String>          m_checkedCores = Collections.emptyList(); 
  /**
   * Set by okPressed when the checked set changed, and cleared after a successful save.
   */
  boolean                       m_saveSettings = false;   
  
  
  protected SMPSettings(Shell parentShell, Composite parent, ISettingsListener listener, String selectedProcessor)
  {
    super(parentShell);

    m_listener = listener;
    m_uiProcessorName = selectedProcessor;
  }

  @Override
  protected void configureShell(Shell newShell) 
  {
    super.configureShell(newShell);
    newShell.setText(DebuggerUIMessages.SMPSettings_title);
  }

  /**
   * Process notification from parent that the processor name has changed.
   * The cores list will be changed on next call to saveSettings().
   */
  public void setProcessorName(String procName)
  {
    m_uiProcessorName = procName;
  }

  @Override
  protected Control createDialogArea(Composite parent) 
  {
    Composite container = (Composite) super.createDialogArea(parent);
    GridData gridData = new GridData(SWT.FILL, SWT.TOP, true, true);
    container.setLayoutData(gridData);
    
    createTree(container);

    // Without a loaded core list the tree is left empty.
    if (m_coreNames != null)
    {
      for (int i = 0; i < m_coreNames.size(); i++)
      {
        // Each item is inserted at index i, so tree order matches m_coreNames.
        TreeItem child = new TreeItem(m_tree, 0, i);
        String coreName = m_coreNames.get(i);
        child.setText(coreName);
        for (String checkedCore : m_checkedCores)
        {
          // A core is checked if any stored name equals it; for example, stored ["c0","c2"]
          // against cores c0, c1, c2 checks the first and third.
          if (checkedCore.compareTo(coreName) == 0)
          {
            child.setChecked(true);
            break;
          }
        }
      }
    }

    return container;
  }

  @Override
  protected Control createContents(Composite parent) 
  {
    // The buttons are created by super.createContents, so the OK button can be looked up only
    // after this call.
    Control control = super.createContents(parent);
    
    Button okButton = getButton(IDialogConstants.OK_ID);
    if (okButton != null)
    {
      // Pressing OK also notifies the owning tab through its selection listener.
      okButton.addSelectionListener(m_listener.getSelectionListener());
    }
    else
    {
      /* Cannot happen */
      assert(okButton != null);
    }

    return control;
  }
  
  @Override
  protected void okPressed() 
  {
    // Names are collected in tree order, which is core order.
    TreeItem[] items = m_tree.getItems();
    List<String> checkedCores = new ArrayList<String>(); 
    for (TreeItem item : items)
    {
      boolean b = item.getChecked();
      if (b)
      {
        String text = item.getText();
        checkedCores.add(text);
      }
    }
    
    // List equality depends on order, so the same names in another order also count as a change
    // and raise the flag.
    if (!m_checkedCores.equals(checkedCores))
    {
      m_checkedCores = checkedCores;
      m_saveSettings = true;
    }
    
    super.okPressed();
  }
  
  @Override
  public void saveSettings(ILaunchConfigurationWorkingCopy configuration) 
  {
    /* Update the cores list. */
    updateCoresList();

    // After the core list is refreshed, nothing is written unless okPressed flagged a change.
    if (!m_saveSettings) return;
    
    try
    {
      configuration.setAttribute(BaseInitializationData.SMP_Cores, m_checkedCores);

      /* Indicate that the settings have been saved and no need to save them again. */
      m_saveSettings = false;
    }
    catch (Throwable e)
    {
      CWExceptionLogger.log(e);
    }
  }

  @Override
  public void loadSettings(ILaunchConfiguration configuration) 
  {
    try
    {        
      /* Update the cores list. */
      if (m_coreNames == null) updateCoresList();

      // Read after the core list is computed, so a list reset in updateCoresList cannot overwrite
      // the loaded names.
      m_checkedCores = configuration.getAttribute(BaseInitializationData.SMP_Cores, BaseInitializationData.Default_SMP_Cores);
    }
    catch (Throwable e)
    {
      CWExceptionLogger.log(e);
    }
  }

  @Override
  public String getPanelId()
  {
    // The localized dialog title doubles as the panel id.
    return DebuggerUIMessages.SMPSettings_title;
  }



  // ******************************************************************************************************

  /**
   * Create the tree table.
   */
  private void createTree(Composite parent)
  {
    // SWT.CHECK gives every tree item a checkbox.
    final int treeStyle = SWT.CHECK | 
                          SWT.BORDER;

    m_tree = new Tree(parent, treeStyle);
  }
  
  /**
   * Determine the list of cores and update the stored core names.
   */
  private void updateCoresList()
  {
    final CoreResetOptions[] resetOptions = ResetOptions.getResetOptions(m_uiProcessorName);
    final List<String> newCoreNames = new ArrayList<String>(resetOptions.length);
    for (CoreResetOptions coreResetOption : resetOptions)
    {
      newCoreNames.add(coreResetOption.coreName);
    }
    /* If the cores list has changed, update the persistent list. Clear the current selection. */
    if (!newCoreNames.equals(m_coreNames))
    {
      m_coreNames = newCoreNames;
      m_checkedCores = new ArrayList<String>();
    }
  }
  
}
