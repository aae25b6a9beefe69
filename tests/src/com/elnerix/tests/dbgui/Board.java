package com.elnerix.tests.dbgui;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.function.BooleanSupplier;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.swt.widgets.Display;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;
import com.elnerix.tests.ttf.BoardSession;

/**
 * A C project with a program, and debug launches of it on the simulated board of the debugger
 * engine stand-in through a target connection (an RSE host); cleans up after the test.
 */
class Board {
	static final String HARDWARE = "com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.bareboard.hardware";

	IProject project;
	ILaunchConfiguration config;
	IHost host;

	Board(String name) throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(null);
		project.open(null);
		CCorePlugin.getDefault().createCProject(project.getDescription(), project, null, "test");
		IFile program = project.getFile("program.elf");
		program.create(new FileInputStream(new File(System.getProperty("java.home"), "lib/libjava.so")), true, null);
	}

	/** Launches the program in debug mode on the host and waits until it stops at its entry point. */
	IDebugTarget launch(CWHost connection) throws Exception {
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "program.elf");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", false);
		wc.setAttribute(CWHost.RSE_SYSTEM_ID, RSESettingsCachePlugin.getHostID(connection));
		return run(wc.doSave());
	}

	/** Launches the configuration in debug mode and waits until the program stops at its entry point (see BoardSession.debug). */
	IDebugTarget run(ILaunchConfiguration configuration) throws Exception {
		config = configuration;
		return BoardSession.debug(config);
	}

	/** Waits (up to half a minute, launches are slow on a busy machine) for the condition, letting the UI thread work meanwhile. */
	static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		Display display = Display.getCurrent();
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
			while (display != null && display.readAndDispatch())
				;
			Thread.sleep(50);
		}
		assertTrue(what, condition.getAsBoolean());
	}

	void dispose() throws Exception {
		for (ILaunch launch : DebugPlugin.getDefault().getLaunchManager().getLaunches()) {
			if (!launch.isTerminated())
				launch.terminate();
			DebugPlugin.getDefault().getLaunchManager().removeLaunch(launch);
		}
		if (config != null)
			config.delete();
		if (host != null)
			RSECorePlugin.getTheSystemRegistry().deleteHost(host);
		project.delete(true, null);
	}
}
