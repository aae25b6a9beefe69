package com.elnerix.importexportmemory;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * This class is the plug-in runtime class (singleton).
 */
public class ImportexportmemoryPlugin extends AbstractUIPlugin {
	// Importexportmemory plugin ID
	private static final String PLUGIN_ID = "com.elnerix.importexportmemory";  //$NON-NLS-1$
	// Shared plug-in instance
	private static ImportexportmemoryPlugin plugin;

	/**
	 * Plugin constructor.
	 */
	public ImportexportmemoryPlugin() {
		// The singleton is set when the workbench constructs the plug-in and cleared in stop.
		// getDefault returns null outside that span.
		plugin = this;
	}
	
	/**
	 * Plug-in startup.
	 *
	 * @param context the plug-in context
	 * @throws Exception if something goes wrong during startup
	 */	
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// getImageDescriptor and getPluginId rely on PLUGIN_ID. Startup fails loudly if the
		// constant no longer matches the bundle's symbolic name.
		if (!getBundle().getSymbolicName().equals(PLUGIN_ID)){
			throw new IllegalStateException("PLUGIN_ID constant is not correct");   //$NON-NLS-1$
		}
	}
	
	/**
	 * Plug-in shutdown.
	 *
	 * @param context the plug-in context
	 * @throws Exception if something goes wrong during shutdown
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
		// The reference is cleared only after the superclass has finished shutting down.
		plugin = null;
	}

	/**
	 * Retrieve the singleton instance.
	 *
	 * @return the singleton instance
	 */
	public static ImportexportmemoryPlugin getDefault() {
		return plugin;
	}

	/**
	 * Utility method for getting image descriptors.
	 *
	 * @param path the path to the image
	 * @return an image descriptor for the image
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
	
	public static String getPluginId() {
		return PLUGIN_ID;
	}
}
