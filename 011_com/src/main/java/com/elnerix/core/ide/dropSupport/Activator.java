package com.elnerix.core.ide.dropSupport;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the drop support plug-in; its preference store keeps the handler choices the
 * user asked to remember.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.elnerix.core.ide.dropSupport"; //$NON-NLS-1$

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
