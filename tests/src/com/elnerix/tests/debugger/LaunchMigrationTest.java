package com.elnerix.tests.debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.CWPreferenceConstants.RseMigrationDetectionBehavior;
import com.elnerix.cdt.debug.cw.core.CWPreferences;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;

/**
 * Migration of old launch configurations: the platform asks the download launch type's
 * migration delegate, which moves a configuration of an older release to its target connection.
 */
public class LaunchMigrationTest {
	private ILaunchConfiguration config;

	@After
	public void tearDown() throws Exception {
		CWPreferences.setRseMigrationBehavior(RseMigrationDetectionBehavior.DO_SHOW_DIALOG);
		if (config != null)
			config.delete();
	}

	@Test
	public void anOldConfigurationIsMigratedToItsConnection() throws Exception {
		// the workspace's own migration of added configurations stays out of the way
		CWPreferences.setRseMigrationBehavior(RseMigrationDetectionBehavior.DO_NOTHING);
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "oldMigration");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger");
		wc.setAttribute(BaseInitializationData.SystemType, "MCF52259");
		wc.setAttribute("rseSystem", "boardOfOldRelease");
		config = wc.doSave();

		assertTrue(config.isMigrationCandidate());
		config.migrate();
		assertEquals("boardOfOldRelease", config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.rseSystemId", ""));
		assertFalse(config.isMigrationCandidate());
	}
}
