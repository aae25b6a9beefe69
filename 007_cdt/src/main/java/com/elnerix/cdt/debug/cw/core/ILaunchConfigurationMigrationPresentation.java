package com.elnerix.cdt.debug.cw.core;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.rse.core.model.IHost;

/**
 * Lets the user decide how a launch configuration of an older version gets its target connection
 * (RSE host). Contributed through the launchConfigurationMigrationPresentation extension point.
 */
public interface ILaunchConfigurationMigrationPresentation {

	/**
	 * Returns the host the configuration is to use, or null when the user canceled.
	 */
	IHost migrate(ILaunchConfiguration config, boolean customResolution,
			CWPreferenceConstants.RseMigrationDetectionBehavior behavior);
}
