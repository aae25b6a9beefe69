package com.elnerix.core.ide.diagnosticinfo.core;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the diagnostic information core plug-in; its preference store keeps the
 * export settings and the content filters.
 */
public class DiagnosticInfoCorePlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.elnerix.core.ide.diagnosticinfo.core"; //$NON-NLS-1$

	private static DiagnosticInfoCorePlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static DiagnosticInfoCorePlugin getDefault() {
		return plugin;
	}
}
