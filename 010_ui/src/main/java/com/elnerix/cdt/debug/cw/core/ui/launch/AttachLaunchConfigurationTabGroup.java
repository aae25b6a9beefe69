package com.elnerix.cdt.debug.cw.core.ui.launch;

import com.elnerix.cdt.launch.cw.BaseLaunchDelegate;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.debug.ui.AbstractLaunchConfigurationTabGroup;
import org.eclipse.debug.ui.CommonTab;
import org.eclipse.debug.ui.ILaunchConfigurationDialog;
import org.eclipse.debug.ui.ILaunchConfigurationTab;
import org.eclipse.debug.ui.sourcelookup.SourceLookupTab;

/**
 * Tab group for attach launches: the main tab may skip the initialization of a running target,
 * and the debugger tab works in attach mode.
 */
public class AttachLaunchConfigurationTabGroup extends AbstractLaunchConfigurationTabGroup
{
	@Override
	public void createTabs(ILaunchConfigurationDialog dialog, String mode)
	{
		List<ILaunchConfigurationTab> tabs = new ArrayList<ILaunchConfigurationTab>(10);
		CWMainTab mainTab = new CWMainTab(false, true, true);
		tabs.add(mainTab);
		tabs.add(new DebuggerTab(true, mainTab));
		tabs.add(new SourceLookupTab());
		tabs.add(new CommonTab());
		BaseLaunchDelegate.addLaunchHookTabs(tabs);
		setTabs(tabs.toArray(new ILaunchConfigurationTab[tabs.size()]));
	}
}
