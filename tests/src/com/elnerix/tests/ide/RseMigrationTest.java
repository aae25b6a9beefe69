package com.elnerix.tests.ide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.RSECorePlugin;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.CWPreferenceConstants.RseMigrationDetectionBehavior;
import com.elnerix.cdt.debug.cw.core.CWPreferences;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;

/**
 * Once the RSE model is loaded, a launch configuration of an older release that comes into the
 * workspace is moved to its RSE host as the migration preference says.
 */
public class RseMigrationTest {

	private static final String HOST_ID = "com.elnerix.cdt.debug.cw.core.settings.rseSystemId";
	private ILaunchConfiguration config;

	@After
	public void tearDown() throws Exception {
		CWPreferences.setRseMigrationBehavior(RseMigrationDetectionBehavior.DO_SHOW_DIALOG);
		if (config != null)
			config.delete();
	}

	@Test
	public void addedOldLaunchConfigurationGetsItsHost() throws Exception {
		RSECorePlugin.getTheSystemRegistry();
		long end = System.currentTimeMillis() + 20000;
		while (!RSECorePlugin.isInitComplete(RSECorePlugin.INIT_ALL) && System.currentTimeMillis() < end)
			Thread.sleep(20);
		assertTrue(RSECorePlugin.isInitComplete(RSECorePlugin.INIT_ALL));
		CWPreferences.setRseMigrationBehavior(RseMigrationDetectionBehavior.DO_SMART_MIGRATION_WITH_REUSE);

		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "oldRelease");
		wc.setAttribute(BaseInitializationData.SystemType, "HCS08 Simulator");
		wc.setAttribute("rseSystem", "boardOfOldRelease");
		config = wc.doSave();

		end = System.currentTimeMillis() + 20000;
		while (!config.hasAttribute(HOST_ID) && System.currentTimeMillis() < end)
			Thread.sleep(20);
		assertEquals("boardOfOldRelease", config.getAttribute(HOST_ID, ""));
	}
}
