/*
 * Eclipse activator that stores its running instance in a static field from start until stop, so
 * getDefault gives null outside that span. Images are loaded by path from this plug-in's bundle,
 * found through its fixed id.
 */
package com.elnerix.core.debugger.cacheviewer;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The cache viewer plug-in.
 */
public class CacheViewerPlugin extends AbstractUIPlugin {
	private static CacheViewerPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static CacheViewerPlugin getDefault() {
		return plugin;
	}

	public static String getPluginId() {
		return ICacheViewerConst.CACHE_VIEWER_PLUGIN_ID;
	}

	/** @return the image at the path in this plug-in */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(getPluginId(), path);
	}
}
