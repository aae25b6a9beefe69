package com.elnerix.debug.registerDetails.sections;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.themes.ITheme;
import org.osgi.framework.BundleContext;

/**
 * The register details plug-in; its colors and fonts are theme definitions.
 */
public class RegisterDetailsPlugin extends AbstractUIPlugin {
	private static final String PLUGIN_ID = "com.elnerix.debug.registerDetails"; //$NON-NLS-1$

	private static RegisterDetailsPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static RegisterDetailsPlugin getDefault() {
		return plugin;
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/** @return the current theme, which holds the details' colors and fonts */
	public ITheme getThemeProvider() {
		return PlatformUI.getWorkbench().getThemeManager().getCurrentTheme();
	}
}
