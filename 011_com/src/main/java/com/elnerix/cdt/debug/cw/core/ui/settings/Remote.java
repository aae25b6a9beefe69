/*
 * Builds the remote debugging settings panel. It has a bordered group with a text field for the
 * remote download path, and a checkbox group whose checkbox controls launching a remote host
 * application, with a text field for that application inside the group. loadSettings fills the
 * three widgets from the launch configuration, and saveSettings writes them back and marks remote
 * debugging as enabled. Text edits go to the tab's modify listener and checkbox changes go to its
 * selection listener.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.settings.RemoteData;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;
import com.elnerix.swt.widgets.CheckboxGroup;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * Settings for remote connection.
 */
public class    Remote extends Composite implements ISettingsPersistence
{
  /**
   * Download path text, placed inside the download path group.
   */
  private Text                  m_downloadPath;
  /**
   * Checkbox group whose selection state is persisted as Launch_Remote_App; its inner group hosts
   * the application text.
   */
  private CheckboxGroup         m_launchRemoteHostApp;
  private Text                  m_remoteHostApp;
  private Group                 m_downloadPathGroup;

  /**
   * Static so the caption can be obtained without creating the panel.
   */
  public static String getDisplayName()
  {
    return DebuggerUIMessages.Remote_remote;
  }

  
  public Remote(LaunchConfigurationTab listener, Composite parent, int style)
  {
    super(parent, style);

    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    setLayout(gridLayout);
	  
    // Each group spans both grid columns and fills horizontally, so the two groups stack
    // full-width one below the other.
    m_downloadPathGroup = new Group(this, SWT.NONE);
    m_downloadPathGroup.setText(DebuggerUIMessages.Remote_remote_dl_path); 
    m_downloadPathGroup.setLayout(new org.eclipse.swt.layout.GridLayout());
    GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
    gridData.horizontalSpan = 2;
    m_downloadPathGroup.setLayoutData(gridData);
    m_downloadPath = new Text(m_downloadPathGroup, SWT.BORDER); 
    gridData = new GridData(GridData.FILL_HORIZONTAL);
    m_downloadPath.setLayoutData(gridData);
    m_downloadPath.addModifyListener(listener.getModifyListener());
	  
    m_launchRemoteHostApp = new CheckboxGroup(this, SWT.NONE);
    // The text field is created inside the checkbox group's inner Group, which therefore needs its
    // own layout.
    m_launchRemoteHostApp.getGroup().setLayout(new org.eclipse.swt.layout.GridLayout());
    gridData = new GridData(GridData.FILL_HORIZONTAL);
    gridData.horizontalSpan = 2;
    m_launchRemoteHostApp.setLayoutData(gridData);
    m_launchRemoteHostApp.setText(DebuggerUIMessages.Remote_launch_remote_host_app); 
    // Toggling the checkbox is reported through the selection listener rather than the modify
    // listener.
    m_launchRemoteHostApp.addSelectionListener(listener.getSelectionListener());
    m_remoteHostApp = new Text(m_launchRemoteHostApp.getGroup(), SWT.BORDER); 
    gridData = new GridData(GridData.FILL_HORIZONTAL);
    m_remoteHostApp.setLayoutData(gridData);
    m_remoteHostApp.addModifyListener(listener.getModifyListener());	  
  }

  @Override
  public void loadSettings(ILaunchConfiguration configuration) 
  {
    try
    {
      // Defaults are an empty download path, an unchecked launch box and an empty application
      // path. If a read throws, fields set before it keep their new values and the rest keep their
      // old ones.
      m_downloadPath.setText(configuration.getAttribute(RemoteData.DownloadPath, ""));
      m_launchRemoteHostApp.setSelection(configuration.getAttribute(RemoteData.Launch_Remote_App, false));
      m_remoteHostApp.setText(configuration.getAttribute(RemoteData.Remote_App, ""));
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
    // Any save through this panel sets Enable_Remote_Debugging to true.
    configuration.setAttribute(RemoteData.Enable_Remote_Debugging, true);
    if (m_downloadPathGroup != null) {
      configuration.setAttribute(RemoteData.DownloadPath, m_downloadPath.getText());
    }
    configuration.setAttribute(RemoteData.Launch_Remote_App, m_launchRemoteHostApp.getSelection());
    // The application path is written whatever the checkbox state, so it survives unchecking and
    // rechecking.
    configuration.setAttribute(RemoteData.Remote_App, m_remoteHostApp.getText());
  }
  
  /**
   * Return the panel id of the remote settings.
   */
  @Override
  public String getPanelId()
  {
    // A fixed id, unlike the connection panels, which take theirs from their connection type info.
    return "Remote Debug"; //$NON-NLS-1$
  }
}
