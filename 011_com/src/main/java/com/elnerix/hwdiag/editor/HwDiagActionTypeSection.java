/*
 * Radio-button section that chooses the diagnostics action type. At construction the chosen index
 * is read from the task's Action_Type property. It is pushed to the ConfigSettingsManager
 * singleton as an ActionType at that point and on each user change, and it is written back to the
 * working copy on commit. Other sections register through addListener and are given the new index
 * each time it changes, so they can enable or disable their own controls.
 */
package com.elnerix.hwdiag.editor;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.hwdiag.ConfigSettingsManager;
import com.elnerix.hwdiag.HwdMessages;
import com.elnerix.hwdiag.model.IHwDiagTaskEditorInput;
import com.elnerix.targettaskframework.model.ITaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import hwdiag.ActionType;
import hwdiag.eActionType;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class HwDiagActionTypeSection extends AbstractHwDiagSection {
  
  /**
   * Remembers the button it was attached to; the anonymous subclass in installListeners reads
   * actionIndex to report the choice.
   */
  private class ActionButtonSelectionAdapter extends SelectionAdapter
  {
    int actionIndex;
    ActionButtonSelectionAdapter(int actionIndex)
    {
      this.actionIndex = actionIndex;
    }
  }

  // One button per available action
  public static String[] actionLabels = ConfigSettingsManager.actionLabels;
  
  /** Array of buttons */
  private Button[] m_ActionButtons = new Button[actionLabels.length];
  
  /** The index for the action type of the current hwdiag action */
  private int m_ActionIndex;
  
  /**
   * Sections notified in registration order by handleActionChanged; HwDiagPage adds the other
   * three sections here.
   */
  private Vector<AbstractHwDiagSection> listeners = new Vector<>();
  
  /**
   * Create the ActionType section
   * @param HwDiagMultiPageEditorPart the page that this section is contained in
   * @param Composite the parent control
   */
  public HwDiagActionTypeSection(FormPage inPage, Composite parent)
  {
    // Initial values must be read before createClient, which selects the button at m_ActionIndex.
    super(inPage, parent, Section.DESCRIPTION|Section.TITLE_BAR);

    // Initialize Section
    getSection().setText(HwdMessages.Action_Type);
    getSection().setDescription(HwdMessages.Action_Type_Description);
    
    // Get initial values from config input object
    getInitialValues();

    // Initialize Content
    createClient(getSection(), inPage.getManagedForm().getToolkit());
  }

  public void addListener(AbstractHwDiagSection listener)
  {
    listeners.add(listener);
  }
  
  /**
   * Handles changed-action events
   * Updates the global ConfigSettingsManager
   * Notifies other interested sections of the change
   */ 
  private void handleActionChanged(int actionIndex)
  {
    // Reselecting the current button changes nothing, so the section is not marked dirty and no
    // listener is told.
    if (m_ActionIndex == actionIndex) // nothing to update
      return;
    
    markDirty();
    m_ActionIndex = actionIndex;
    // Send a new ActionType to the ConfigSettingsManager
    ActionType atype = new ActionType();
    atype.m_dirty = false;
    // Button index maps to action type: 0 memory read/write, 1 scope loop, 2 memory test; any
    // other index logs an assertion and falls back to memory read/write.
    switch (m_ActionIndex)
    {
      case 0: atype.m_actionType = eActionType.memoryReadWrite; break;
      case 1: atype.m_actionType = eActionType.scopeLoop; break;
      case 2: atype.m_actionType = eActionType.memoryTest; break;
      default: 
        atype.m_actionType = eActionType.memoryReadWrite;
        CWExceptionLogger.logAssert(false, HwdMessages.Unexpected_Index); break;
    }   
    ConfigSettingsManager.getInstance().setActionType(atype);
    
    // notify other sections of the change
    for (AbstractHwDiagSection section : listeners)
    {
      // Listeners get the raw button index, e.g. 1 when the scope loop button is chosen.
      section.actionTypeChanged(actionIndex);
    }
  }
  
  /**
   * Installs listeners on control elements to enable reaction to user changes
   */
  private void installListeners()
  {
    for (int i = 0; i < m_ActionButtons.length; i++)
    {
      // Each adapter is built with its own i, so the handler reports the button it belongs to.
      m_ActionButtons[i].addSelectionListener(new ActionButtonSelectionAdapter(i) {
        public void widgetSelected(SelectionEvent event)
        {
          // only care about selection of the button, not deselection
          if (event.getSource() instanceof Button &&
              ((Button)event.getSource()).getSelection())
            HwDiagActionTypeSection.this.handleActionChanged(actionIndex);
        };
      });
    }
  }
  
  /**
   * Populate from the task configuration
   */
  private void getInitialValues()
  {
    IHwDiagTaskEditorInput input = getEditorInput();
    if (input == null)
      return;
    ITaskConfiguration config = input.getTaskConfiguration();
    ActionType atype = new ActionType();
    atype.m_dirty = false;   
    
    // Fetch Action Type
    try 
    {
      // A missing or non-numeric property makes parseInt throw NumberFormatException, so the index
      // defaults to 0, memory read/write.
      m_ActionIndex = Integer.parseInt(config.getProperty("Action_Type")); //$NON-NLS-1$
    }
    catch (NumberFormatException e)
    {
      m_ActionIndex = 0;
    }
    switch (m_ActionIndex)
    {
      case 0: atype.m_actionType = eActionType.memoryReadWrite; break;
      case 1: atype.m_actionType = eActionType.scopeLoop; break;
      case 2: atype.m_actionType = eActionType.memoryTest; break;
      default: 
        CWExceptionLogger.logAssert(false, HwdMessages.Unexpected_Index); 
        atype.m_actionType = eActionType.memoryReadWrite;
    }
    // The singleton is set even without a user change, so it matches the stored index as soon as
    // the editor opens.
    ConfigSettingsManager.getInstance().setActionType(atype);
  }
  
  public void createClient(Section section, FormToolkit toolkit)
  {
    Composite container = toolkit.createComposite(section);
    // One equal-width column per label keeps all radio buttons on a single row.
    GridLayout layout = new GridLayout(actionLabels.length, true);
    layout.marginWidth = 0;
    layout.marginHeight = 0;
    container.setLayout(layout);
    
    for (int i = 0; i < actionLabels.length; i++)
    {
      GridData gd = null;
      // The first button sits at the right of its cell, the last at the left of its cell and any
      // middle ones centred, so with three labels the buttons gather toward the middle of the row.
      if (i == 0)
        gd = new GridData(SWT.END, SWT.CENTER, true, true);
      else if (i == (actionLabels.length - 1))
        gd = new GridData(SWT.BEGINNING, SWT.CENTER, true, true);
      else
        gd = new GridData(SWT.CENTER, SWT.CENTER, false, true);
      m_ActionButtons[i] = toolkit.createButton(container, actionLabels[i], SWT.RADIO); 
      m_ActionButtons[i].setLayoutData(gd);
    }
    m_ActionButtons[m_ActionIndex].setSelection(true);
    
    section.setClient(container);
    // Listeners are attached last, once every button in m_ActionButtons exists.
    installListeners();
  }

  @Override
  public void commit(boolean onSave)
  {
    IHwDiagTaskEditorInput input = getEditorInput();
    if (input != null)
    {
      ITaskConfigurationWorkingCopy wc = input.getTaskConfigurationWorkingCopy();
      // Stored as the decimal index string that getInitialValues parses back, e.g. "2" for memory
      // test.
      wc.setProperty("Action_Type", String.valueOf(m_ActionIndex)); //$NON-NLS-1$
    }
    
    super.commit(onSave);
  }
  
}
