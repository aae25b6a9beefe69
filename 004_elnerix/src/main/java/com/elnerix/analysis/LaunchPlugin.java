package com.elnerix.analysis;

import java.util.ResourceBundle;

/**
 * Gives the analysis launch tab (com.elnerix.analysis.launch) its UI resources: labels, the
 * results folder name and the tab's image, which are kept with the analysis plug-in's UI
 * resources.
 */
public class LaunchPlugin {

	private static com.elnerix.analysis.launch.UIResourceBundle uiResourceBundle;

	private LaunchPlugin() {
	}

	public static synchronized com.elnerix.analysis.launch.UIResourceBundle getUIResourceBundle() {
		if (uiResourceBundle == null)
			uiResourceBundle = new com.elnerix.analysis.launch.UIResourceBundle(
					ResourceBundle.getBundle("com.elnerix.analysis.resources.UI")); //$NON-NLS-1$
		return uiResourceBundle;
	}
}
