/*
 * Keeps the running instance of the tool chain plug-in: start stores it and stop clears it, so
 * getDefault returns null before start and after stop.
 */
package com.elnerix.core.ide.cdt.toolchain;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the tool chain integration plug-in.
 */
public class Activator extends Plugin {

	/**
	 * The ID that error statuses of the argument file and makefile writers carry.
	 */
	public static final String PLUGIN_ID = "com.elnerix.core.ide.cdt.toolchain"; //$NON-NLS-1$

	private static Activator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}
}
