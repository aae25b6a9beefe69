package com.elnerix.tests.dbgui;

import static org.junit.Assert.assertTrue;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystem;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.ui.actions.MulticoreAbstractActionDelegate;
import com.elnerix.cdt.debug.cw.core.ui.actions.MulticoreResumeActionDelegate;
import com.elnerix.cdt.debug.cw.core.ui.actions.MulticoreSuspendActionDelegate;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

/**
 * 010 job 4 (multicore group operations): on a two-core system, the Suspend Group and Resume
 * Group actions of the Debug view stop and run the debug group of the launched core.
 */
public class MulticoreGroupTest {
	private Board board;

	@After
	public void cleanUp() throws Exception {
		MulticoreManager.getDefault().removeAllGroups();
		if (board != null)
			board.dispose();
	}

	@Test
	public void theGroupActionsStopAndRunTheCore() throws Exception {
		board = new Board("multicore");
		CWHost host = (CWHost) RSECorePlugin.getTheSystemRegistry().createHost(
				RSECorePlugin.getTheCoreRegistry().getSystemTypeById(Board.HARDWARE), "group board", "group board", "");
		board.host = host;
		ISystemTypeRoot system = null;
		for (ISystemTypeRoot type : MulticoreManager.getDefault().getTypes())
			if (type.getCoreTypes().size() > 1)
				system = type;
		RsePropertyDefinition.setPropertyValue(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID, system.getId());
		// a group of all the system's cores, which the group actions act on
		MulticoreManager.getDefault().createGroup(system.getName(), "");
		MulticoreManager.getDefault().enableAllElements(true);
		MulticoreManager.getDefault().enableContextForAllGroups(ISystem.Context.Operations, true);
		host.commit();
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "multicore");
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", board.project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "program.elf");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", false);
		wc.setAttribute(CWHost.RSE_SYSTEM_ID, RSESettingsCachePlugin.getHostID(host));
		wc.setAttribute(BaseInitializationData.SystemType, system.getId());
		wc.setAttribute(BaseInitializationData.Core_Index, 0);
		IDebugTarget target = board.run(wc.doSave());

		MulticoreAbstractActionDelegate suspend = run(new MulticoreSuspendActionDelegate(), target);
		Board.waitFor("the group does not stop", target::isSuspended);
		suspend.dispose();
		MulticoreAbstractActionDelegate resume = run(new MulticoreResumeActionDelegate(), target);
		Board.waitFor("the group does not run", () -> !target.isSuspended());
		resume.dispose();
		target.terminate();
	}

	private static MulticoreAbstractActionDelegate run(MulticoreAbstractActionDelegate delegate, IDebugTarget target)
			throws InterruptedException {
		Action action = new Action() {
		};
		delegate.init(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		Board.waitFor("the action is disabled for the core", () -> {
			delegate.selectionChanged(action, new StructuredSelection(target));
			return action.isEnabled();
		});
		delegate.run(action);
		return delegate;
	}
}
