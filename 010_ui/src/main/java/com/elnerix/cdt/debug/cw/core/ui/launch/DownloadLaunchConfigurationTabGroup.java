/*
 * Builds the tab set for a download launch dialog: one main tab is created first and handed to the
 * debugger tab, which listens to its selection to refresh debugger settings, then hook tabs are
 * appended and the list becomes the tab array.
 */
package com.elnerix.cdt.debug.cw.core.ui.launch;

import com.elnerix.cdt.launch.cw.BaseLaunchDelegate;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.launch.ui.CArgumentsTab;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTabGroup;
import org.eclipse.debug.ui.CommonTab;
import org.eclipse.debug.ui.EnvironmentTab;
import org.eclipse.debug.ui.ILaunchConfigurationDialog;
import org.eclipse.debug.ui.ILaunchConfigurationTab;
import org.eclipse.debug.ui.sourcelookup.SourceLookupTab;

public class DownloadLaunchConfigurationTabGroup extends AbstractLaunchConfigurationTabGroup
{

	public DownloadLaunchConfigurationTabGroup()
	{
	}

	/* (non-Javadoc)
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTabGroup#createTabs(org.eclipse.debug.ui.ILaunchConfigurationDialog, java.lang.String)
	 */
	@Override
	public void createTabs(ILaunchConfigurationDialog dialog, String mode)
	{
		List<ILaunchConfigurationTab> tabs = new ArrayList<ILaunchConfigurationTab>(10);
		CWMainTab mainTab = new CWMainTab(true, true, false);
		tabs.add(mainTab);
		tabs.add(new CArgumentsTab());
		// False selects run mode rather than attach, so the tab stores the run start mode on
		// apply.
		tabs.add(new DebuggerTab(false, mainTab));
		tabs.add(new SourceLookupTab());
		tabs.add(new EnvironmentTab());
		tabs.add(new CommonTab());
		// Hook tabs go after the fixed tabs, keeping list order.
		BaseLaunchDelegate.addLaunchHookTabs(tabs);
		setTabs(tabs.toArray(new ILaunchConfigurationTab[tabs.size()]));
	}

}
