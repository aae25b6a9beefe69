/*
 * Lets the CW debugger list launch configurations, get the last debug or run launch, and look one
 * up by name. Every configuration it returns is wrapped in a new CWLaunchConfiguration servant,
 * which is activated in the CORBA context stored at construction.
 */
package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.LaunchConfigurationWorkingCopyNonSaveable;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.utils.LaunchUtils;
import com.elnerix.cdt.launch.cw.BaseLaunchDelegate;

import cwdbg.LaunchConfiguration;
import cwdbg.LaunchManagerPOA;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.IDebugUIConstants;

/**
 * CORBA servant giving the CW debugger access to launch configurations
 */
public class CWLaunchManager extends LaunchManagerPOA {
	
	/**
	 * Every servant this manager returns is activated in this context.
	 */
	ICorbaContext m_context;
	
	public CWLaunchManager(ICorbaContext context) {
		m_context = context;
	}

	/**
	 * Each call activates a new servant for every configuration, and earlier ones are not reused.
	 */
	public LaunchConfiguration[] GetLaunchConfigs() {
		ILaunchConfiguration[] lcs = BaseLaunchDelegate.getCWLaunchConfigs();
		
		List<LaunchConfiguration> result = new ArrayList<LaunchConfiguration>(lcs.length);
		for (ILaunchConfiguration lc : lcs) {
			result.add(CWLaunchConfiguration.createLaunchConfigurationCallback(m_context, lc));
		}
		return result.toArray(new LaunchConfiguration[result.size()]);
	}

	/**
	 * Returns null when there is no last launch, because the callback factory maps a null
	 * configuration to null.
	 */
	public LaunchConfiguration GetLastDebug() {
		ILaunchConfiguration lc = DebugUITools.getLastLaunch(IDebugUIConstants.ID_DEBUG_LAUNCH_GROUP);
		return CWLaunchConfiguration.createLaunchConfigurationCallback(m_context, lc);
	}

	public LaunchConfiguration GetLastRun() {
		ILaunchConfiguration lc = DebugUITools.getLastLaunch(IDebugUIConstants.ID_RUN_LAUNCH_GROUP);
		return CWLaunchConfiguration.createLaunchConfigurationCallback(m_context, lc);
	}

	/**
	 * Names must match exactly. The first match gets a new debugger and a fully populated,
	 * non-saveable working copy. If that fails, the error is logged and later configurations with
	 * the same name are tried. Returns null when none succeeds.
	 */
	public LaunchConfiguration GetLaunchConfig(String name) {

		ILaunchConfiguration[] lcs = BaseLaunchDelegate.getCWLaunchConfigs();
		for (ILaunchConfiguration lc : lcs) {

			if (lc.getName().compareTo(name) == 0) {
				try {
					Debugger dbg = LaunchUtils.createDebugger(lc);
					LaunchConfigurationWorkingCopyNonSaveable launch = Session.createFullyPopulatedLaunchConfig(dbg, lc); 
					return CWLaunchConfiguration.createLaunchConfigurationCallback(m_context, launch);
				} catch (CoreException e) {
					CWExceptionLogger.log(e);
				}
			}
		}
		
		return null;
	}
}
