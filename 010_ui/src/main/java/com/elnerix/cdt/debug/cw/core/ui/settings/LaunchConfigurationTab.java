/*
 * Implements a launch configuration tab that hands defaults, loading and saving to settings
 * objects and to the controls beneath its top-level composite. setDefaults passes the working copy
 * to each registered settings object in the order they were added. initializeFrom and performApply
 * walk the control tree depth first and load or save every control that implements
 * ISettingsPersistence. While loading, the initializing flag stops change notifications from the
 * controls from refreshing the dialog. Panels report problems through setPanelErrorMsg, and
 * isValid turns the first one into the tab's error message.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public abstract class LaunchConfigurationTab extends AbstractLaunchConfigurationTab implements Observer, ISettingsListener
{
	/**
	 * True only while initializeFrom runs; update and settingsChanged check it so that listeners
	 * firing as values are loaded do not call updateLaunchConfigurationDialog.
	 */
	private boolean m_isInitializing = false;
	/**
	 * Filled by addSettings and used only by setDefaults.
	 */
	private Vector<ISettingsData> m_settingsData = new Vector<ISettingsData>();
	/**
	 * First error reported by a panel since the last load or apply; null means the tab is valid.
	 */
	private String m_errorMsg = null;

	protected boolean isInitializing()
	{
		return m_isInitializing;
	}

	private void setInitializing(boolean isInitializing)
	{
		m_isInitializing = isInitializing;
	}
	
	public void addSettings(ISettingsData settingsData)
	{
		m_settingsData.add(settingsData);
	}
	
	@Override 
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration)
	{
		for(int i = 0; i < m_settingsData.size(); i++)
		{
			m_settingsData.get(i).setDefaults(configuration);
		}
	}
	
	@Override 
	public void initializeFrom(ILaunchConfiguration configuration)
	{
		setInitializing(true);
		Control topLevel = this.getControl();
		// Clear the old error before the panels reload, so isValid reflects only errors reported
		// during this load.
		m_errorMsg = null;
		if (topLevel instanceof Composite)
		{
			loadSettings(((Composite)topLevel).getChildren(), configuration);
		}
		setInitializing(false);
	}

	/**
	 * Gets all the controls from the settings tab and saves their values in the launch configuration.
	 * It first resets the list of saved panel ids in the working copy.
	 * Then every settings panel saves itself and records its panel id in that list.
	 */
	public void performApply(ILaunchConfigurationWorkingCopy configuration)
	{
		Control topLevel = this.getControl();
		if (topLevel instanceof Composite)
		{
			try
			{
				m_errorMsg = null;
				Control[] children = ((Composite)topLevel).getChildren();
				if (children.length > 0)
				{
					// not expecting more than one child composite
					CWExceptionLogger.logAssert(children.length == 1, "not expecting more than one child composite");
					
					// Only applying if the first child is a AbstractDebuggerOptions
					if (children[0] instanceof AbstractDebuggerOptions)
					{
						// Reset the id list to empty before saving, so ids from an earlier apply
						// do not remain; saveSettings then appends one id per saved panel.
						configuration.setAttribute("com.elnerix.panel.list", new ArrayList());
						saveSettings(((Composite)topLevel).getChildren(), configuration);
					}
				}
			}
			catch (Exception exc)
			{
				// Any failure during the save is logged and also shown as the tab's error message.
				DebugPlugin.log(exc);
				setErrorMessage(exc.toString());
			}
		}
	}
	
	public String getName()
	{
		return DebuggerUIMessages.LaunchConfigurationTab_debug_options;
	}
	
	/**
	 * Observer callback that behaves like settingsChanged.
	 */
	public void update(Observable o, Object arg)
	{
		if(!isInitializing())
		{
			updateLaunchConfigurationDialog();
		}
	}
	
	// Loads the settings of all the controls, recursively
	private void loadSettings(Control[] controls, ILaunchConfiguration configuration)
	{
		// Depth first: a control that persists settings and is also a Composite loads itself
		// before its children. A failure in one control is logged and the walk goes on with the
		// rest.
		for(int i = 0; i < controls.length; i++)
		{			
			if (controls[i] instanceof ISettingsPersistence)
			{
				try
				{
					((ISettingsPersistence)controls[i]).loadSettings(configuration);
				}
				catch(Exception e)
				{
					CWExceptionLogger.log(e);
				}
			}
			if (controls[i] instanceof Composite)
			{
				loadSettings(((Composite)controls[i]).getChildren(), configuration);
			}
		}		
	}

	private void saveSettings(Control[] controls, ILaunchConfigurationWorkingCopy configuration) throws PrefException
	{
		for(int i = 0; i < controls.length; i++)
		{			
			if (controls[i] instanceof ISettingsPersistence)
			{
				try
				{
					ISettingsPersistence panel = (ISettingsPersistence)controls[i];
					panel.saveSettings(configuration);
					
					String panelId = panel.getPanelId();
					
					// record the id of every saved panel
					if (panelId != null)
					{
						assert(panelId.length() > 0);
						// Read the current list, add this id and store it again, so ids build up
						// in tree order; for example, panels A then B give [A, B]. Duplicate ids
						// are kept.
						List<String> panelList = configuration.getAttribute("com.elnerix.panel.list", new ArrayList());
						panelList.add(panelId);
						configuration.setAttribute("com.elnerix.panel.list", panelList);
					}
				}
				catch (Exception e)
				{
					CWExceptionLogger.log(e);
				}
			}
			if (controls[i] instanceof Composite)
			{
				saveSettings(((Composite)controls[i]).getChildren(), configuration);
			}
		}
	}

	/**
	 * Each call returns a new listener; every text change in a panel control is forwarded to
	 * settingsChanged.
	 */
	public ModifyListener getModifyListener()
	{
		return new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				settingsChanged();
			}
		};
	}

	/**
	 * Same as getModifyListener, but for selection events such as button or combo changes.
	 */
	public SelectionListener getSelectionListener()
	{
		return new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				settingsChanged();
			}
		};
	}

	public void settingsChanged()
	{
		if(!isInitializing())
		{
			updateLaunchConfigurationDialog();
		}
	}

	// Only the first reported error is kept
	public synchronized void setPanelErrorMsg(String msg)
	{
		if (m_errorMsg == null)
		{
			m_errorMsg = msg;
		}
	}
	
	public boolean isValid(org.eclipse.debug.core.ILaunchConfiguration launchConfig)
	{
		if (m_errorMsg == null)
		{
			// Clear any message left over from an earlier failed check.
			setErrorMessage(null);
			return true;
		}
		
		setErrorMessage(m_errorMsg);
		return false;
	}
}
