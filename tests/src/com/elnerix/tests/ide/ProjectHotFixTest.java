/*
 * Builds a managed project from the test project type, whose tool option starts at bench.opt.old.
 * It then closes and reopens the project and waits for the hot fix to set the option to
 * bench.opt.new and to record that in the project's preferences. The test first waits for the
 * early start-up jobs, because the fixes are applied from then on. After the reopen it polls the
 * option for up to 20 seconds while pumping UI events, since the update may come after open
 * returns.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.core.ManagedCProjectNature;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.junit.After;
import org.junit.Test;

/**
 * A project that opens with an old option value of its tool chain is upgraded once: the value
 * is replaced and the project remembers the update.
 */
public class ProjectHotFixTest {

	private static final String OPTION = "com.elnerix.tests.ide.hotfix.optimization";
	private IProject project;

	@After
	public void tearDown() throws Exception {
		if (project != null)
			project.delete(true, true, null);
	}

	/**
	 * Reads the option from the first tool of the default configuration, matching it by
	 * super-class id so that it finds the option the configuration derived from the declared one.
	 */
	private static String optimization(IProject p) throws Exception {
		IConfiguration cfg = ManagedBuildManager.getBuildInfo(p).getDefaultConfiguration();
		return cfg.getTools()[0].getOptionBySuperClassId(OPTION).getStringValue();
	}

	@Test
	public void openedProjectGetsItsOptionsUpdatedOnce() throws Exception {
		Display display = Display.getCurrent();
		// the hot fixes are applied from the workbench's early start-up on
		while (Job.getJobManager().find("earlyStartup").length > 0)
			if (!display.readAndDispatch())
				Thread.sleep(20);
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("hotFixBench");
		project.create(null);
		project.open(null);
		// Makes a managed CDT project: a C project, the managed nature, build info, and one
		// configuration per configuration of the project type.
		CCorePlugin.getDefault().createCProject(project.getDescription(), project, null, ManagedBuildManager.INTERFACE_IDENTITY);
		ManagedCProjectNature.addManagedNature(project, null);
		IManagedBuildInfo info = ManagedBuildManager.createBuildInfo(project);
		IProjectType type = ManagedBuildManager.getProjectType("com.elnerix.tests.ide.hotfix.exe");
		IManagedProject mp = ManagedBuildManager.createManagedProject(project, type);
		for (IConfiguration c : type.getConfigurations())
			mp.createConfiguration(c, c.getId() + "." + ManagedBuildManager.getRandomNumber());
		info.setDefaultConfiguration(mp.getConfigurations()[0]);
		// Saved so that the reopen reads the configuration back from the project.
		ManagedBuildManager.saveBuildInfo(project, true);
		assertEquals("bench.opt.old", optimization(project));

		// The close and reopen are what lead to the hot fix check.
		project.close(null);
		project.open(null);
		long end = System.currentTimeMillis() + 20000;
		while (!"bench.opt.new".equals(optimization(project)) && System.currentTimeMillis() < end)
			if (!display.readAndDispatch())
				Thread.sleep(20);
		assertEquals("bench.opt.new", optimization(project));
		// The flag sits in the project scope under the toolchain node's hotfix child; false is the
		// default read when the fix never ran.
		assertTrue(new ProjectScope(project).getNode("com.elnerix.core.ide.cdt.toolchain").node("hotfix")
				.getBoolean("com.elnerix.tests.benchOptimizationUpdate", false));
	}
}
