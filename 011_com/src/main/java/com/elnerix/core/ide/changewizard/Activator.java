/*
 * Holds the running plug-in instance statically for getDefault, from construction until stop.
 */
package com.elnerix.core.ide.changewizard;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the change-project wizard.
 */
public class Activator extends Plugin {

	private static Activator plugin;

	public Activator() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		// getDefault returns null after the bundle stops.
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}
}
