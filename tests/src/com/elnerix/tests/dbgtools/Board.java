/*
 * Sets up a complete debug session for one test, and tears it down again. A C project holds the
 * program file. A download launch configuration names that project, the program, the debugger and
 * the processor. An RSE host carries the system type that matches the processor. The host is
 * committed before its ID goes into the configuration, which is saved and then launched through
 * BoardSession.debug. close undoes these steps in reverse order: it ends and removes the launch,
 * then deletes the configuration, the host and the project. waitFor is the shared polling helper,
 * and it sleeps without dispatching UI events.
 */
package com.elnerix.tests.dbgtools;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.function.BooleanSupplier;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.rse.core.AbstractRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemProfile;
import org.eclipse.swt.widgets.Display;

import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;
import com.elnerix.tests.ttf.BoardSession;

/**
 * A debug session on the engine stand-in's simulated board, as a download launch of the ColdFire
 * debugger starts it; the program stays suspended at its entry point.
 */
final class Board implements AutoCloseable {
	/**
	 * Both are set once the constructor has started the session, and launch is taken from target.
	 */
	final ILaunch launch;
	final IDebugTarget target;
	/**
	 * The constructor creates the project, the configuration and the host, and close deletes all
	 * three.
	 */
	private final IProject project;
	private final ILaunchConfiguration config;
	private final IHost host;

	/**
	 * Makes a new workspace project with this name, so no project of that name may exist yet, or
	 * project.create fails.
	 */
	Board(String name) throws Exception {
		this(cProject(name), "program.elf");
	}

	/**
	 * The project gets a C nature with owner id "test". program.elf is filled with the bytes of
	 * the running JRE's lib/libjava.so, written with force set.
	 */
	private static IProject cProject(String name) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(null);
		project.open(null);
		CCorePlugin.getDefault().createCProject(project.getDescription(), project, null, "test");
		IFile program = project.getFile("program.elf");
		program.create(new FileInputStream(new File(System.getProperty("java.home"), "lib/libjava.so")), true, null);
		return project;
	}

	/** A session on the program (path in the project) of a C project; closing it deletes the project. */
	Board(IProject project, String program) throws Exception {
		// Defaults to the ColdFire debugger id and processor MCF52259.
		this(project, program, "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger", "MCF52259");
	}

	/** A session of the debugger (id) on a board of the processor, its system type and the launch's processor. */
	Board(String name, String debugger, String processor) throws Exception {
		// Like the one-argument constructor, but with the debugger and processor given by the
		// caller.
		this(cProject(name), "program.elf", debugger, processor);
	}

	private Board(IProject project, String program, String debugger, String processor) throws Exception {
		this.project = project;
		String name = project.getName();
		// A null container keeps the configuration local to the workspace, and it is named after
		// the project.
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, name);
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", program);
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", debugger);
		DebuggerCommonData.setProcessorName(wc, processor);
		// With stop-at-main off, the launch does not run on to main.
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", false);
		// The anonymous system type makes every host it creates a CWHost, which CWHost.setProperty
		// below writes to.
		AbstractRSESystemType bareboard = new AbstractRSESystemType("com.elnerix.tests.dbgtools.board", "Test board", null, null, null) {
			@Override
			public IHost createNewHostInstance(ISystemProfile profile) {
				return new CWHost(profile);
			}
		};
		// The project name is used both as the connection name and as the host name.
		host = RSECorePlugin.getTheSystemRegistry().createHost(bareboard, name, name, "");
		// If several system types have the processor's name, the last one listed wins; if none
		// does, the assertion fails the test.
		String systemType = null;
		for (ISystemTypeRoot type : MulticoreManager.getDefault().getTypes())
			if (type.getName().equals(processor))
				systemType = type.getId();
		assertNotNull("no " + processor + " system type", systemType);
		CWHost.setProperty(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID.getSetName(), IRseSystemSettings.FSL_SYSTEM_TYPE_ID.getKey(), systemType);
		// The host is committed before RSESettingsCachePlugin gives its ID to the configuration.
		host.commit();
		wc.setAttribute(CWHost.RSE_SYSTEM_ID, RSESettingsCachePlugin.getHostID(host));
		// The saved configuration is the one that is launched here and deleted by close.
		config = wc.doSave();
		target = BoardSession.debug(config);
		launch = target.getLaunch();
	}

	/**
	 * Polls at most 200 times, 100 ms apart, so about 20 seconds. A final check then decides the
	 * result, so a condition that turns true on the last round still passes.
	 */
	static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		assertTrue(what, condition.getAsBoolean());
	}

	public void close() throws Exception {
		// The launch is terminated only if it is still running, then the test waits for it to end.
		if (!launch.isTerminated())
			launch.terminate();
		waitFor("the session does not end", launch::isTerminated);
		// the jobs that the session's end starts are done before the next test
		for (int i = 0; i < 100 && !Job.getJobManager().isIdle(); i++) {
			// Runs all pending UI events when called on the UI thread; elsewhere
			// Display.getCurrent() is null and this is skipped. The loop gives up after 100 rounds
			// without failing.
			while (Display.getCurrent() != null && Display.getCurrent().readAndDispatch()) {
			}
			Thread.sleep(100);
		}
		// The launch is removed before its configuration is deleted.
		DebugPlugin.getDefault().getLaunchManager().removeLaunch(launch);
		config.delete();
		RSECorePlugin.getTheSystemRegistry().deleteHost(host);
		// Force set deletes the project even if its files are out of sync with the workspace.
		project.delete(true, null);
	}
}
