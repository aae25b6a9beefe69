/*
 * Acts as the plugin's activator: the platform constructs it, the constructor stores the instance
 * in a static field and loads an optional resource bundle, and the static helpers then log and
 * look up strings through that instance. start checks that the bundle's symbolic name matches
 * PLUGIN_ID before it activates the core debug UI plugin.
 */
package com.elnerix.cdt.debug.cw.s12z;

import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

@SuppressWarnings("restriction")
public class S12ZPlugin extends AbstractUIPlugin  {

	private static final String PLUGIN_ID = "com.elnerix.s12z.debugger.cdt";

	public S12ZPlugin() {
		plugin = this;
		try {
			// A missing bundle is not an error; resourceBundle stays null and getResourceString
			// then hands keys back unchanged.
			resourceBundle = ResourceBundle.getBundle("com.elnerix.cdt.debug.cw.s12z.S12ZPluginResources");
		} catch (MissingResourceException x) {
			resourceBundle = null;
		}
	}

	private static S12ZPlugin plugin;
	private ResourceBundle resourceBundle;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		if(!this.getBundle().getSymbolicName().equals(PLUGIN_ID))
			throw new IllegalStateException("PLUGIN_ID constant is not correct");
		CWDebugUIPlugin.getDefault(); // this will ensure this bundle loaded & started
	}

	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	public static S12ZPlugin getDefault() {
		return plugin;
	}

	public static String getPluginId() {
		return PLUGIN_ID;
	}
	
	/**
	 * Prefixes the message with a localized label and logs it as an error; it needs the plugin
	 * instance to exist, since it logs through getDefault().
	 */
	public static void logError(String err) {
		IStatus status = new Status(
				IStatus.ERROR, 
				getPluginId(), 
				IStatus.ERROR, 
				S12ZMessages.S12ZPlugin_s12z_error_logged_from_s12z+err, 
				null
				);
				getDefault().getLog().log(status);
	}

	/**
	 * Returns the key itself when there is no bundle or the key is absent, so an unknown key "foo"
	 * yields "foo".
	 */
	public static String getResourceString(String key) {
		ResourceBundle bundle = S12ZPlugin.getDefault().getResourceBundle();
		try {
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}
}
