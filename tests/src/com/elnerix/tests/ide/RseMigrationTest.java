/*
 * Waits for the RSE model to finish loading and sets the migration preference to smart migration
 * with reuse. It then copies an older launch file into a new project. That file names a system
 * type and the RSE system boardOfOldRelease. The test polls the launch configuration for up to 20
 * seconds until it carries the host id attribute, and expects that attribute to name
 * boardOfOldRelease. tearDown puts the preference back to showing the dialog, so later tests are
 * not migrated silently.
 */
package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.rse.core.RSECorePlugin;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.CWPreferenceConstants.RseMigrationDetectionBehavior;
import com.elnerix.cdt.debug.cw.core.CWPreferences;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;

/**
 * Once the RSE model is loaded, a launch configuration of an older release that comes into the
 * workspace (a file copied into a project, which the launch manager tells of while the workspace
 * tells of the change) is moved to its RSE host as the migration preference says.
 */
public class RseMigrationTest {

	/**
	 * Attribute key that migrated configurations use to hold their RSE host.
	 */
	private static final String HOST_ID = "com.elnerix.cdt.debug.cw.core.settings.rseSystemId";
	private IProject project;

	@After
	public void tearDown() throws Exception {
		CWPreferences.setRseMigrationBehavior(RseMigrationDetectionBehavior.DO_SHOW_DIALOG);
		if (project != null)
			project.delete(true, null);
	}

	@Test
	public void oldLaunchFileCopiedIntoAProjectGetsItsHost() throws Exception {
		// Asking for the registry starts the RSE model loading; the loop below waits until every
		// part of the start-up is done.
		RSECorePlugin.getTheSystemRegistry();
		long end = System.currentTimeMillis() + 20000;
		// Both waits use plain sleeps and pump no UI events.
		while (!RSECorePlugin.isInitComplete(RSECorePlugin.INIT_ALL) && System.currentTimeMillis() < end)
			Thread.sleep(20);
		assertTrue(RSECorePlugin.isInitComplete(RSECorePlugin.INIT_ALL));
		// Chosen so that the migration runs with no dialog and reuses a host that has the same
		// name.
		CWPreferences.setRseMigrationBehavior(RseMigrationDetectionBehavior.DO_SMART_MIGRATION_WITH_REUSE);

		project = ResourcesPlugin.getWorkspace().getRoot().getProject("oldRelease");
		project.create(null);
		project.open(null);
		IFile file = project.getFile("oldRelease.launch");
		// The file holds only the type, the system type and the old rseSystem attribute that the
		// migration reads.
		file.create(new ByteArrayInputStream(("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>\n"
				+ "<launchConfiguration type=\"com.elnerix.cdt.launch.cw.download\">\n"
				+ "<stringAttribute key=\"" + BaseInitializationData.SystemType + "\" value=\"HCS08 Simulator\"/>\n"
				+ "<stringAttribute key=\"rseSystem\" value=\"boardOfOldRelease\"/>\n"
				+ "</launchConfiguration>\n").getBytes("UTF-8")), true, null);
		// The configuration handle comes from the file, so each hasAttribute call below checks the
		// configuration as it stands at that moment.
		ILaunchConfiguration config = DebugPlugin.getDefault().getLaunchManager().getLaunchConfiguration(file);

		end = System.currentTimeMillis() + 20000;
		while (!config.hasAttribute(HOST_ID) && System.currentTimeMillis() < end)
			Thread.sleep(20);
		// The empty default makes the assertion fail if the attribute never came.
		assertEquals("boardOfOldRelease", config.getAttribute(HOST_ID, ""));
	}
}
