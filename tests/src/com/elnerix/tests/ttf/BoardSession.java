package com.elnerix.tests.ttf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.rse.core.AbstractRSESystemType;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemProfile;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.control.TargetTaskJob;
import com.elnerix.targettaskframework.model.IRunConfiguration;

/**
 * A debug session of a program on the simulated board of the debugger engine stand-in, launched
 * as the IDE launches one (a download launch configuration of a project with a target
 * connection), and stopped so that target tasks can run in it.
 */
public class BoardSession {
	final IProject project;

	final ILaunchConfiguration config;

	final IHost host;

	public final IDebugTarget target;

	/** The views of the page before the session. */
	private final Set<String> views = new HashSet<>();

	public BoardSession(String name) throws Exception {
		this(name, "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger", null);
	}

	/** A session of the debugger on a target connection of the system type (null: a bare board). */
	public BoardSession(String name, String debugger, IRSESystemType connectionType) throws Exception {
		this(name, debugger, connectionType, new File(System.getProperty("java.home"), "lib/libjava.so"));
	}

	/** A session of the given program (an ELF file). */
	public BoardSession(String name, String debugger, IRSESystemType connectionType, File programFile) throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(null);
		project.open(null);
		CCorePlugin.getDefault().createCProject(project.getDescription(), project, null, "test");
		IFile program = project.getFile("program.elf");
		program.create(new FileInputStream(programFile), true, null);

		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, name);
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "program.elf");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", debugger);
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", false);
		host = connect(wc, connectionType);
		config = wc.doSave();

		// a launch an earlier test left running after deleting its configuration has none any more, and
		// the terminate-and-restart launch hook can't compare it: end it first
		ILaunchManager launches = DebugPlugin.getDefault().getLaunchManager();
		for (ILaunch old : launches.getLaunches())
			if (old.getLaunchConfiguration() == null) {
				if (old.canTerminate())
					old.terminate();
				launches.removeLaunch(old);
			}
		for (IViewReference view : page().getViewReferences())
			views.add(view.getId());
		target = debug(config);
	}

	/** A target connection of an MCF52259 board of the system type (null: a bare board), set in the launch configuration. */
	public static IHost connect(ILaunchConfigurationWorkingCopy wc, IRSESystemType connectionType) throws Exception {
		AbstractRSESystemType bareboard = new AbstractRSESystemType("com.elnerix.tests.ttf.board", "Test board", null, null, null) {
			@Override
			public IHost createNewHostInstance(ISystemProfile profile) {
				return new CWHost(profile);
			}
		};
		IHost host = RSECorePlugin.getTheSystemRegistry().createHost(connectionType != null ? connectionType : bareboard, wc.getName(), wc.getName(), "");
		String systemType = null;
		for (ISystemTypeRoot type : MulticoreManager.getDefault().getTypes())
			if (type.getName().equals("MCF52259"))
				systemType = type.getId();
		assertNotNull("no MCF52259 system type", systemType);
		CWHost.setProperty(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID.getSetName(), IRseSystemSettings.FSL_SYSTEM_TYPE_ID.getKey(), systemType);
		host.commit();
		wc.setAttribute(CWHost.RSE_SYSTEM_ID, RSESettingsCachePlugin.getHostID(host));
		return host;
	}

	/**
	 * Launches the configuration in debug mode and waits until the program has stopped at its entry
	 * point, where the launch leaves it, and the Debug view shows it: the IDE hears of the stop, opens
	 * that view and chooses the program's frame only after the launch has returned.
	 */
	public static IDebugTarget debug(ILaunchConfiguration config) throws Exception {
		DebugUITools.getPreferenceStore(); // the debug UI runs, as when a user launches from it: it shows the stop
		IDebugTarget target = config.launch(ILaunchManager.DEBUG_MODE, new NullProgressMonitor()).getDebugTarget();
		assertNotNull("no debug target", target);
		waitFor("the program does not stop", target::isSuspended);
		// the Debug view comes up on the stop after the launch returned: let it, before the test opens its views
		// (it does not always select the stopped program, so this is no check)
		settle(() -> DebugUITools.getDebugContext() instanceof IDebugElement
				&& ((IDebugElement) DebugUITools.getDebugContext()).getDebugTarget() == target);
		return target;
	}

	/** The session's (download) launch configuration. */
	public ILaunchConfiguration configuration() {
		return config;
	}

	/** The run configuration of the Target Tasks view for this session's launch configuration. */
	public IRunConfiguration runConfiguration() {
		IRunConfiguration context = RunConfigurationManager.getInstance().getExecutionContext(config.getName());
		assertNotNull(context);
		return context;
	}

	/** Runs the task (or group) as the Execute action of the Target Tasks view runs it. */
	public static void execute(Object taskOrGroup) throws InterruptedException {
		TargetTaskJob job = new TargetTaskJob("test");
		job.addJob(taskOrGroup);
		job.schedule();
		Display display = Display.getCurrent();
		while (job.getState() != Job.NONE || job.getResult() == null) {
			if (display == null || !display.readAndDispatch())
				Thread.sleep(20);
		}
	}

	public void dispose() throws Exception {
		ILaunchManager launches = DebugPlugin.getDefault().getLaunchManager();
		for (ILaunch launch : launches.getLaunches()) {
			if (!launch.isTerminated())
				launch.terminate();
		}
		waitFor("the debug session does not end", () -> Arrays.stream(launches.getLaunches()).allMatch(ILaunch::isTerminated));
		launches.removeLaunches(launches.getLaunches());
		config.delete();
		RSECorePlugin.getTheSystemRegistry().deleteHost(host);
		project.delete(true, null);
	}

	/** Closes the views opened since the session began (its suspend opens the Debug view), so later tests find the page as it was. */
	public void closeNewViews() {
		for (IViewReference view : page().getViewReferences())
			if (!views.contains(view.getId()))
				page().hideView(view);
	}

	private static IWorkbenchPage page() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}

	/** Waits up to 20 s, running the UI's events meanwhile. */
	public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		assertTrue(what, settle(condition));
	}

	/** Waits up to 20 s, running the UI's events meanwhile, and says whether the condition came true. */
	private static boolean settle(BooleanSupplier condition) throws InterruptedException {
		Display display = Display.getCurrent();
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			while (display != null && display.readAndDispatch())
				;
			Thread.sleep(100);
		}
		return condition.getAsBoolean();
	}
}
