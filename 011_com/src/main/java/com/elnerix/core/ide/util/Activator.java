package com.elnerix.core.ide.util;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The IDE utilities plug-in; its log takes the errors of the workspace and browser helpers.
 */
public class Activator extends Plugin {

	private static Activator plugin;

	public Activator() {
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}
}
