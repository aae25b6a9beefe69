/*
 * Finds launch configurations by name through the Eclipse launch manager and deletes them, and
 * sets working-copy attributes through overloads chosen by the value's type.
 */
package com.elnerix.remotelaunch;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/** Launch configurations by name, and attributes set by the type of their value. */
public class LaunchConfigUtils {

	private LaunchConfigUtils() {
	}

	/** The launch configuration of that name, or null. */
	public static ILaunchConfiguration getLaunchConfiguration(String name) throws CoreException {
		// Scans every configuration in turn; the first exact, case-sensitive name match is
		// returned, so duplicate names resolve to the first in the manager's order.
		for (ILaunchConfiguration config : DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations()) {
			if (config.getName().equals(name))
				return config;
		}
		return null;
	}

	public static void deleteLaunchConfiguration(String name) throws CoreException {
		ILaunchConfiguration config = getLaunchConfiguration(name);
		// A name with no configuration is not an error; nothing is deleted.
		if (config != null)
			config.delete();
	}

	public static void setAttribute(ILaunchConfigurationWorkingCopy config, String name, String value) {
		config.setAttribute(name, value);
	}

	public static void setAttribute(ILaunchConfigurationWorkingCopy config, String name, boolean value) {
		config.setAttribute(name, value);
	}
}
