package com.elnerix.core.ide.rse.ui;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plug-in of the RSE host widgets.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.elnerix.core.ide.rse"; //$NON-NLS-1$

	/**
	 * @param path an image path in this plug-in, such as icons/newconnection.gif
	 */
	public static ImageDescriptor getPluginImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
}
