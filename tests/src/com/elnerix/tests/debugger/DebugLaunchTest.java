/*
 * Runs a full debug launch of a download configuration with the ColdFire debugger. Before each
 * test a C project is created, and after it every running launch is terminated and the
 * configuration, host and project are deleted. The test puts a program file in the project and
 * points the configuration at it. It makes a CWHost whose system type property is the id of the
 * MCF52259 type and references that host by id. It then launches in debug mode while recording
 * logged exceptions, checks the target's label and CDI class, and polls through suspend, resume
 * and terminate.
 */
package com.elnerix.tests.debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.rse.core.AbstractRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemProfile;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

/**
 * A debug launch of a download configuration (with
 * the ColdFire debugger of 009): the launch starts the debugger engine, downloads the project's
 * program to the (simulated) board, stopped at its entry point; the debug target, labelled with the
 * debugger's name, resumes and terminates.
 */
public class DebugLaunchTest {
	private IProject project;
	private ILaunchConfiguration config;
	private IHost host;

	@Before
	public void createProject() throws CoreException {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("debugLaunch");
		project.create(null);
		project.open(null);
		// Turns the plain workspace project into a C project, whose owner id is "test".
		CCorePlugin.getDefault().createCProject(project.getDescription(), project, null, "test");
	}

	@After
	public void deleteProject() throws CoreException {
		// Launches are ended before the configuration, host and project they use are deleted.
		for (ILaunch launch : DebugPlugin.getDefault().getLaunchManager().getLaunches()) {
			if (!launch.isTerminated())
				launch.terminate();
		}
		if (config != null)
			config.delete();
		if (host != null)
			RSECorePlugin.getTheSystemRegistry().deleteHost(host);
		// Passing true forces deletion even when the resources are not in sync with the file
		// system.
		project.delete(true, null);
	}

	/**
	 * Polls up to 200 times at 100 ms, about 20 s in all, then asserts one last evaluation of the
	 * condition, so a condition that comes true on the last sleep still passes.
	 */
	private static void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		assertTrue(what, condition.getAsBoolean());
	}

	@Test
	public void theProgramRunsStopsAndEndsOnTheBoard() throws Exception {
		DebuggerCore.assumeInBuild();
		IFile program = project.getFile("program.elf");
		// The bytes come from an existing file of the running JRE and are stored in the project as
		// program.elf.
		program.create(new FileInputStream(new File(System.getProperty("java.home"), "lib/libjava.so")), true, null);

		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "debug on the board");
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "program.elf");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger");
		// With stop at main turned off, the program is expected to stop at its entry point
		// instead.
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", false);
		// The launch's target connection: a debugger host (CWHost) as the debugger UI's bare-board
		// system type makes them.
		AbstractRSESystemType bareboard = new AbstractRSESystemType("com.elnerix.tests.debugger.board", "Test board", null, null, null) {
			@Override
			public IHost createNewHostInstance(ISystemProfile profile) {
				return new CWHost(profile);
			}
		};
		host = RSECorePlugin.getTheSystemRegistry().createHost(bareboard, "test board", "test board", "");
		String systemType = null;
		// Searches the multicore manager's types by name; if two types share the name, the last
		// one's id is kept.
		for (ISystemTypeRoot type : MulticoreManager.getDefault().getTypes())
			if (type.getName().equals("MCF52259"))
				systemType = type.getId();
		assertNotNull("no MCF52259 system type", systemType);
		CWHost.setProperty(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID.getSetName(), IRseSystemSettings.FSL_SYSTEM_TYPE_ID.getKey(), systemType);
		// The property is committed before the host's id is written into the configuration.
		host.commit();
		wc.setAttribute(CWHost.RSE_SYSTEM_ID, RSESettingsCachePlugin.getHostID(host));
		config = wc.doSave();

		// the debug target's label names the debugger without its prefix; nothing asserts
		List<Throwable> logged = new ArrayList<>();
		// The exception of every status logged during the launch is collected; it may be null,
		// which never counts as an AssertionError below.
		ILogListener log = (status, plugin) -> logged.add(status.getException());
		Platform.addLogListener(log);
		ILaunch launch;
		try {
			launch = config.launch(ILaunchManager.DEBUG_MODE, new NullProgressMonitor());
		} finally {
			// The listener is removed even if the launch throws, so it does not record anything
			// outside the launch.
			Platform.removeLogListener(log);
		}
		IDebugTarget target = launch.getDebugTarget();
		assertNotNull("no debug target", target);
		// The test asserts only the start of the label; the label is also the failure message.
		assertTrue(target.getName(), target.getName().startsWith("ColdFire (program.elf)"));
		for (Throwable t : logged)
			assertFalse(String.valueOf(t), t instanceof AssertionError);
		// The CDI target behind the platform's debug target must be the debugger's own Target
		// class.
		assertEquals("com.elnerix.cdt.debug.cw.core.cdi.model.Target",
				target.getAdapter(org.eclipse.cdt.debug.core.cdi.model.ICDITarget.class).getClass().getName());

		// the program stops at its entry point; the IDE hears so just after the launch returns
		waitFor("the program does not stop", target::isSuspended);
		IThread[] threads = target.getThreads();
		assertTrue(threads.length > 0);
		target.resume();
		// Resuming is also asynchronous, so the test waits until the target stops reporting that
		// it is suspended.
		waitFor("the program does not run again", () -> !target.isSuspended());
		target.terminate();
		waitFor("the program does not end", target::isTerminated);
	}
}
