/*
 * Bundle activator for the HC08 debugger plug-in. Construction records the single instance and
 * loads an optional resource bundle. Start checks the bundle identity and then activates the CW
 * debug UI plug-in. The static logging and lookup helpers reach the instance through getDefault,
 * so they work only after the plug-in has been constructed.
 */
package com.elnerix.cdt.debug.cw.hc08;

import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class HC08Plugin extends AbstractUIPlugin
{
	private static final String PLUGIN_ID = "com.elnerix.hc08.debugger.cdt";
	
	private static HC08Plugin plugin;

	private ResourceBundle resourceBundle;
	
	public HC08Plugin()
	{
		super();
		plugin = this;
		try
		{
			resourceBundle = ResourceBundle.getBundle("com.elnerix.cdt.debug.cw.hc08.HC08PluginResources");
		}
		catch (MissingResourceException x)
		{
			// A missing bundle is tolerated, and getResourceString then returns each key
			// unchanged.
			resourceBundle = null;
		}
		
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		
		// Note: HC08Plugin doesn't do anything - it's 
		// literally just to activate CWDebugUIPlugin
		
		// The bundle's symbolic name must match PLUGIN_ID
		if (!this.getBundle().getSymbolicName().equals(PLUGIN_ID))
		{
			throw new IllegalStateException("PLUGIN_ID constant is not correct");
		}
		
		CWDebugUIPlugin.getDefault();
    }

	public void stop(BundleContext context) throws Exception {
		super.stop(context);
    }
	
    public static HC08Plugin getDefault()
    {
		return plugin;
    }
	
	public static String getPluginId()
	{
		return PLUGIN_ID;
	}
	
	public static void logError(String err)
	{
		// The logged message is the localized prefix followed by err, filed under this plug-in's
		// id with ERROR as both severity and code.
		IStatus status = new Status(IStatus.ERROR, getPluginId(),
				IStatus.ERROR, HC08Messages.HC08Plugin_hc08_error_logged_from_hc08 + err, null);
		getDefault().getLog().log(status);
	}
	
	/**
	 * Returns the string from the plugin's resource bundle,
	 * or 'key' if not found.
	 */
	static public String getResourceString(String key)
	{
		ResourceBundle bundle = getDefault().getResourceBundle();
		try
		{
			// A null bundle and a key absent from the bundle both yield the key itself; for
			// example, a missing "x" returns "x".
			return (bundle != null) ? bundle.getString(key) : key;
		}
		catch (MissingResourceException e)
		{
			return key;
		}
	}

	/**
	 * Returns the plugin's resource bundle
	 */
	public ResourceBundle getResourceBundle()
	{
		return resourceBundle;
	}

}
