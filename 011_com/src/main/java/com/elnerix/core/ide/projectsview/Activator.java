package com.elnerix.core.ide.projectsview;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the Projects view plug-in; its preference store keeps the view's column
 * headers.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.elnerix.core.ide.projectsview"; //$NON-NLS-1$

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

	/**
	 * @param path the image's path relative to the plug-in
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	public static void log(CoreException e) {
		getDefault().getLog().log(e.getStatus());
	}
}
