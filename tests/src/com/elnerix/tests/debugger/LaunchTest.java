/*
 * Checks which delegates the launch manager gives the download and attach launch types, and which
 * launch code hooks the base delegate collects. It then drives a real debug launch and one hook's
 * pre-launch check directly. Each test that saves a configuration deletes it in a finally block,
 * so no configuration is left for the next test. The hook list comes from calling
 * BaseLaunchDelegate's static getLaunchCodeHookClients, with no arguments, through DebuggerCore.
 */
package com.elnerix.tests.debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.Launch;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate2;
import org.junit.Test;

/**
 * The debugger's launches: the download and attach
 * launch configuration types with their delegates, and a debug launch of a download
 * configuration: it goes through the launch hooks (the terminate-and-restart check), names the
 * debugger's process factory, and fails with the launch's own error when the program is missing.
 */
public class LaunchTest {

	@Test
	public void downloadAndAttachTypesHaveTheDebuggerDelegates() throws Exception {
		DebuggerCore.assumeInBuild();
		ILaunchManager lm = DebugPlugin.getDefault().getLaunchManager();
		ILaunchConfigurationType download = lm.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download");
		assertNotNull(download);
		// Asks for the delegates of debug mode alone and takes the first, comparing its class by
		// name; an empty result would throw ArrayIndexOutOfBoundsException rather than fail an
		// assertion.
		ILaunchConfigurationDelegate d = download.getDelegates(Collections.singleton(ILaunchManager.DEBUG_MODE))[0].getDelegate();
		assertEquals("com.elnerix.cdt.launch.cw.DownloadLaunchDelegate", d.getClass().getName());
		// Run mode is only checked for support; its delegate is not compared.
		assertTrue(download.supportsMode(ILaunchManager.RUN_MODE));

		ILaunchConfigurationType attach = lm.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.attach");
		assertNotNull(attach);
		assertEquals("com.elnerix.cdt.launch.cw.AttachLaunchDelegate",
				attach.getDelegates(Collections.singleton(ILaunchManager.DEBUG_MODE))[0].getDelegate().getClass().getName());

		Object[] hooks = (Object[]) DebuggerCore.callStatic("com.elnerix.cdt.launch.cw", "com.elnerix.cdt.launch.cw.BaseLaunchDelegate",
				"getLaunchCodeHookClients", new Class<?>[0]);
		// other plug-ins (the analysis launch hook) contribute hooks too
		boolean terminateAndRestart = false;
		// The OR collects over every hook, so neither the hook's position in the list nor other
		// hooks being present changes the result.
		for (Object hook : hooks)
			terminateAndRestart |= hook.getClass().getName().equals("com.elnerix.cdt.launch.cw.TerminateAndRestartHook");
		assertTrue(terminateAndRestart);
	}

	@Test
	public void aDebugLaunchWithoutProgramFailsInTheLaunch() throws Exception {
		DebuggerCore.assumeInBuild();
		ILaunchManager lm = DebugPlugin.getDefault().getLaunchManager();
		// A null container makes a local configuration; only the debugger ID is set, so no project
		// or program is named.
		ILaunchConfigurationWorkingCopy wc = lm.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download")
				.newInstance(null, "download without program");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger");
		ILaunchConfiguration config = wc.doSave();
		try {
			// The arguments ask for no build before launching and for the launch to be registered
			// with the launch manager.
			config.launch(ILaunchManager.DEBUG_MODE, new NullProgressMonitor(), false, true);
			fail("launched without a program");
		} catch (CoreException expected) {
			// the launch went through the debugger's pre-launch check (process factory of its programs)
			assertEquals("com.elnerix.cdt.debug.cw.core.ProcessFactoryID",
					config.getAttribute(DebugPlugin.ATTR_PROCESS_FACTORY_ID, ""));
		} finally {
			// Runs whether or not the launch threw, so the saved configuration is removed in every
			// outcome.
			config.delete();
		}
	}

	/** A running launch that has no configuration does not stop the terminate-and-restart check. */
	@Test
	public void aRunningLaunchWithoutConfigurationLetsTheLaunchGoOn() throws Exception {
		DebuggerCore.assumeInBuild();
		ILaunchManager lm = DebugPlugin.getDefault().getLaunchManager();
		ILaunchConfiguration config = lm.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download")
				.newInstance(null, "download beside a launch without configuration").doSave();
		// A launch with a null configuration and a null source locator, the case the hook's check
		// must let through.
		Launch other = new Launch(null, ILaunchManager.RUN_MODE, null);
		// sleep 30 gives the launch a live OS process for the length of the check; it needs a
		// sleep command on the path.
		Process sleep = new ProcessBuilder("sleep", "30").start();
		try {
			lm.addLaunch(other);
			// Attaching the live process makes the other launch a running one rather than a
			// finished one.
			DebugPlugin.newProcess(other, sleep, "sleep");
			int checked = 0;
			for (Object hook : (Object[]) DebuggerCore.callStatic("com.elnerix.cdt.launch.cw", "com.elnerix.cdt.launch.cw.BaseLaunchDelegate",
					"getLaunchCodeHookClients", new Class<?>[0]))
				if (hook.getClass().getName().equals("com.elnerix.cdt.launch.cw.TerminateAndRestartHook")) {
					assertTrue(((ILaunchConfigurationDelegate2) hook).preLaunchCheck(config, ILaunchManager.DEBUG_MODE, new NullProgressMonitor()));
					checked++;
				}
			// Exactly one TerminateAndRestartHook must have been checked, which also keeps the
			// test from passing with no check at all.
			assertEquals(1, checked);
		} finally {
			sleep.destroy();
			lm.removeLaunch(other);
			config.delete();
		}
	}
}
