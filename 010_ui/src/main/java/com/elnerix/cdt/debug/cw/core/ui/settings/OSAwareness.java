/*
 * Panel that picks the target operating system for a launch: a read-only combo lists Bareboard
 * first, then the name of each osAwareness extension contribution whose debuggerId matches the
 * page's debugger. The static helpers use the same registry filter, getContributions, so the
 * combo, debuggerHasOsContributions and getSettings work from one contribution set. loadSettings
 * selects the combo item whose text equals the stored name, and saveSettings writes the selected
 * text back. The launch configuration therefore holds an OS name, not a position in the list.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.OSAwarenessData;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The operating system the debugger is aware of on the target: bare board or one of the systems
 * contributed for the debugger to the osAwareness extension point
 * (<os name="..." debuggerId="..." settings="ISettingsData class"/>).
 */
public class OSAwareness extends Composite implements ISettingsPersistence
{
	/**
	 * Item 0 of the combo and the default when the configuration holds no OS; loadSettings matches
	 * it by text, so it must equal the stored value exactly.
	 */
	private static final String BAREBOARD = "Bareboard"; //$NON-NLS-1$
	private Combo m_targetOS;

	public static String getDisplayName()
	{
		return OSAwarenessData.CWPrefs_Name;
	}

	/**
	 * Returns the contributions for debuggerId in registry order; the filter is an exact,
	 * case-sensitive comparison of the debuggerId attribute.
	 */
	private static List<IConfigurationElement> getContributions(String debuggerId)
	{
		List<IConfigurationElement> list = new ArrayList<IConfigurationElement>();
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(CWDebugUIPlugin.getPluginId(), "osAwareness")) //$NON-NLS-1$
		{
			if (element.getAttribute("debuggerId").equals(debuggerId)) //$NON-NLS-1$
				list.add(element);
		}
		return list;
	}

	public static boolean debuggerHasOsContributions(String debuggerId)
	{
		return !getContributions(debuggerId).isEmpty();
	}

	/**
	 * @return the settings that the debugger's systems keep in the launch configuration
	 */
	public static ISettingsData[] getSettings(String debuggerId)
	{
		List<ISettingsData> settings = new ArrayList<ISettingsData>();
		for (IConfigurationElement element : getContributions(debuggerId))
		{
			try
			{
				// A contribution without a settings class adds nothing, and a class that fails to
				// load is logged and skipped, so the array can be shorter than the contribution
				// list and is empty when none qualify.
				if (element.getAttribute("settings") != null) //$NON-NLS-1$
					settings.add((ISettingsData) element.createExecutableExtension("settings")); //$NON-NLS-1$
			}
			catch (CoreException e)
			{
				CWExceptionLogger.log(e);
			}
		}
		return settings.toArray(new ISettingsData[settings.size()]);
	}

	public OSAwareness(AbstractDebuggerPage page, Composite parent, int style)
	{
		super(parent, style);
		setLayout(new GridLayout(2, false));
		new Label(this, SWT.NONE).setText(DebuggerUIMessages.OSAwareness_target_os);
		m_targetOS = new Combo(this, SWT.READ_ONLY);
		m_targetOS.add(BAREBOARD);
		// Contributed names are appended after Bareboard in getContributions order; the item text
		// is what saveSettings stores.
		for (IConfigurationElement element : getContributions(page.getDebuggerId()))
			m_targetOS.add(element.getAttribute("name")); //$NON-NLS-1$
		m_targetOS.addModifyListener(page.getModifyListener());
	}

	public void loadSettings(ILaunchConfiguration configuration)
	{
		try
		{
			// A stored name that is not among the items, for example one from a contribution no
			// longer installed, gives indexOf -1, so Bareboard at index 0 is selected; a
			// CoreException is logged and leaves the selection as it was.
			int index = m_targetOS.indexOf(configuration.getAttribute(OSAwarenessData.Target_OS, BAREBOARD));
			m_targetOS.select(index >= 0 ? index : 0);
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
		}
	}

	public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
	{
		// Stores the visible text rather than the index, so a change in contribution order does
		// not change which OS an existing configuration selects.
		configuration.setAttribute(OSAwarenessData.Target_OS, m_targetOS.getText());
	}

	/**
	 * Same constant as getDisplayName, so the panel id and the shown name are one string.
	 */
	public String getPanelId()
	{
		return OSAwarenessData.CWPrefs_Name;
	}
}
