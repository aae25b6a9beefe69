/*
 * Keeps the running plug-in instance in a static field while the bundle is started, so getPlugin
 * returns null before start and after stop.
 */
package com.elnerix.system.browser.internal;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The system browser plug-in.
 */
public class SystemBrowserActivator extends AbstractUIPlugin {
	private static final String PLUGIN_ID = "com.elnerix.system.browser"; //$NON-NLS-1$

	private static SystemBrowserActivator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set after super.start and cleared before super.stop, so the instance is reachable only
		// while it is initialized.
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static SystemBrowserActivator getPlugin() {
		return plugin;
	}

	public static String getPluginId() {
		return PLUGIN_ID;
	}
}
