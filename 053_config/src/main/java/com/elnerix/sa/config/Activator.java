/*
 * Keeps the running plug-in instance in a static field between start and stop, so the static log
 * method can reach the platform log.
 */
package com.elnerix.sa.config;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Activator of the analysis configuration plug-in; logs the exceptions of its model.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.elnerix.sa.config"; //$NON-NLS-1$

	private static Activator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start, so getDefault returns null until the bundle has started.
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	public static void log(Throwable e) {
		// plugin is dereferenced here, so logging before start or after stop throws
		// NullPointerException. String.valueOf turns a null message into the text "null".
		plugin.getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, UIConstants.INTERNAL_ERROR, String.valueOf(e.getMessage()), e));
	}
}
