package com.elnerix.cdt.debug.cw.rs08;

import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class RS08Plugin extends AbstractUIPlugin {

	/**
	 * Plugin's id
	 */

	private static final String PLUGIN_ID = "com.elnerix.rs08.debugger.cdt";

	/**
	 * The singleton instance
	 */

	private static RS08Plugin plugin;

	/**
	 * Resource bundle associated with the plugin
	 */

	private ResourceBundle resourceBundle;

	/**
	 * Constructor
	 */

	public RS08Plugin() {
		super();

		// The singleton is set when the framework constructs the plugin; getDefault returns null
		// before that.
		plugin = this;

		// A missing resource bundle is not fatal; getResourceString then hands back keys
		// unchanged.
		try {
			resourceBundle = ResourceBundle
					.getBundle("com.elnerix.cdt.debug.cw.rs08.RS08PluginResources");
		} catch (MissingResourceException x) {
			resourceBundle = null;
		}

	}

	/**
	 * This method is called upon plug-in activation
	 */

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Keeps PLUGIN_ID, which is used in logged statuses, in step with the bundle's symbolic
		// name; a mismatch aborts start.
		if (!getBundle().getSymbolicName().equals(PLUGIN_ID))
			throw new IllegalStateException("PLUGIN_ID constant is not correct");

		/*
		 * In our case this does not matter if the RS08 debugger
		 * is active or not. Activate the other main CW plugin first.
		 */
		CWDebugUIPlugin.getDefault();
	}

	/**
	 * This method is called when the plug-in is stopped
	 */

	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	/**
	 * Returns the singleton instance of the plugin
	 * 
	 * @return the singleton instance of the plugin.
	 */

	public static RS08Plugin getDefault() {
		return plugin;
	}

	/**
	 * getPluginId
	 */

	public static String getPluginId() {
		return PLUGIN_ID;
	}

	/**
	 * logError
	 */

	public static void logError(String err) {
		// The localized prefix is prepended to err, and ERROR serves as both severity and code.
		IStatus status = new Status(IStatus.ERROR, getPluginId(), IStatus.ERROR,
				RS08Messages.RS08Plugin_rs08_error_logged_from_rs08 + err, null);
		getDefault().getLog().log(status); // throws NPE if plugin called too early
	}

	/**
	 * Returns the string from the plugin's resource bundle, or 'key' if not found.
	 */

	public static String getResourceString(String key) {
		// Like logError, this requires the plugin to have been constructed.
		ResourceBundle bundle = RS08Plugin.getDefault().getResourceBundle();
		try {
			// Both a null bundle and a missing key fall back to returning the key itself.
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * Returns the plugin's resource bundle.
	 */

	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

}
