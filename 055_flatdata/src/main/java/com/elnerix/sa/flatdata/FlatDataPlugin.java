/*
 * Holds the running plug-in in a static field between start and stop. It also lazily loads one
 * shared UI resource bundle and resolves image descriptors by path within this plug-in.
 */
package com.elnerix.sa.flatdata;

import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Activator of the flat data plug-in (provider data tables); holds its UI resources.
 */
public class FlatDataPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.elnerix.sa.flatdata"; //$NON-NLS-1$

	private static FlatDataPlugin plugin;
	private static UIResourceBundle uiResourceBundle;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Assigned after super.start, so getDefault returns null until startup has finished.
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop. The resource bundle below is not cleared and outlives a
		// restart.
		plugin = null;
		super.stop(context);
	}

	public static FlatDataPlugin getDefault() {
		return plugin;
	}

	public static String getPluginId() {
		return PLUGIN_ID;
	}

	/**
	 * @return the UI resources, com.elnerix.sa.flatdata.resources.UI
	 */
	public static synchronized UIResourceBundle getUIResourceBundle() {
		// Static synchronized, so concurrent first callers share one instance instead of each
		// loading the bundle.
		if (uiResourceBundle == null) {
			uiResourceBundle = new UIResourceBundle(ResourceBundle.getBundle("com.elnerix.sa.flatdata.resources.UI")); //$NON-NLS-1$
		}
		return uiResourceBundle;
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		// path is taken relative to this plug-in's bundle.
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
}
