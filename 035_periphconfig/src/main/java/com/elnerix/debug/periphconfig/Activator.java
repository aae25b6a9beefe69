package com.elnerix.debug.periphconfig;

/**
 * The peripheral configurator framework's plug-in.
 */
public final class Activator {
	private static final String PLUGIN_ID = "com.elnerix.debug.periphconfig"; //$NON-NLS-1$

	private Activator() {
	}

	public static String getPluginId() {
		return PLUGIN_ID;
	}
}
