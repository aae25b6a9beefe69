package com.elnerix.tests.ide;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

import com.elnerix.core.ide.performanceAnalysis.Activator;

/**
 * When changes to a project keep taking long, the user is warned and offered the costly features
 * to turn off; changes that are quick give no warning.
 */
public class PerformanceReporterTest {

	private IProject project;
	private IResourceChangeListener slow;

	@After
	public void tearDown() throws Exception {
		Activator.getDefault().getPreferenceStore().setToDefault("displayPerofmrnaceAnalyser");
		if (slow != null)
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(slow);
		if (project != null)
			project.delete(true, true, null);
	}

	private static Shell warning() {
		for (Shell shell : Display.getCurrent().getShells())
			if (shell.isVisible() && "Performance Warning".equals(shell.getText()))
				return shell;
		return null;
	}

	/** Makes five changes to the project and gives the warning time to open; returns it, closed. */
	private Shell changeFiveTimes(String prefix) throws Exception {
		for (int i = 0; i < 5; i++)
			project.getFile(prefix + i + ".c").create(new ByteArrayInputStream(new byte[0]), true, null);
		final Shell[] found = new Shell[1];
		Display display = Display.getCurrent();
		long end = System.currentTimeMillis() + 5000;
		// the warning opens in a UI job: look for it from inside its event loop and close it
		display.timerExec(100, new Runnable() {
			public void run() {
				found[0] = warning();
				if (found[0] != null)
					found[0].close();
				else if (System.currentTimeMillis() < end)
					display.timerExec(100, this);
			}
		});
		while (found[0] == null && System.currentTimeMillis() < end)
			if (!display.readAndDispatch())
				Thread.sleep(20);
		return found[0];
	}

	@Test
	public void slowChangesWarnQuickOnesDoNot() throws Exception {
		Display display = Display.getCurrent();
		// the platform times resource events from the workbench's early start-up on
		while (Job.getJobManager().find("earlyStartup").length > 0)
			if (!display.readAndDispatch())
				Thread.sleep(20);
		// the warning opens over the active workbench window
		PlatformUI.getWorkbench().getWorkbenchWindows()[0].getShell().forceActive();
		while (display.readAndDispatch())
			;
		Activator.getDefault().getPreferenceStore().setValue("displayPerofmrnaceAnalyser", true);
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		project = workspace.getRoot().getProject("performanceBench");
		project.create(null);
		project.open(null);

		assertNull(changeFiveTimes("quick"));

		slow = new IResourceChangeListener() {
			public void resourceChanged(IResourceChangeEvent event) {
				try {
					Thread.sleep(80);
				} catch (InterruptedException e) {
				}
			}
		};
		workspace.addResourceChangeListener(slow, IResourceChangeEvent.POST_CHANGE);
		assertNotNull(changeFiveTimes("slow"));
	}
}
