package com.elnerix.cdt.debug.cw.coldfire;

import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class ColdFirePlugin extends AbstractUIPlugin {
    
    private final static String PLUGIN_ID = "com.elnerix.coldfire.debugger.cdt"; //$NON-NLS-1$
    
    private static ColdFirePlugin plugin;
    private ResourceBundle resourceBundle;

    public ColdFirePlugin() {
        // getDefault is null until the framework builds this plugin. Until then, logError and
        // getResourceString throw NullPointerException.
        plugin = this;
        try {
            // A missing bundle is tolerated; getResourceString then returns keys unchanged.
            resourceBundle = ResourceBundle.getBundle("com.elnerix.cdt.debug.cw.coldfire.ColdFirePluginResources"); //$NON-NLS-1$
        } catch (MissingResourceException x) {
            resourceBundle = null;
        }
    }
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);

        // Start fails if the bundle's symbolic name differs from PLUGIN_ID, because getPluginId
        // and every logged status use the constant.
        if (!getBundle().getSymbolicName().equals(PLUGIN_ID)) {
            throw new IllegalStateException ("PLUGIN_ID constant is not correct"); //$NON-NLS-1$
        }
       
        // Make sure the CW debug UI plug-in is started
        CWDebugUIPlugin.getDefault();
    }
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        super.stop(context);
    }

    /**
     * Returns the shared instance
     */
    public static ColdFirePlugin getDefault() {
        return plugin;
    }

    /**
     * Returns the plug-in ID
     */
    public static String getPluginId() {
        return PLUGIN_ID;
    }
    
    /**
     * Logs an internal error with the specified message.
     * 
     * @param message the error message to log
     */
    public static void logError(String message) {
        // ERROR serves as both the severity and the status code, and the message gets a fixed
        // prefix.
        IStatus ms = new Status(IStatus.ERROR, getPluginId(), IStatus.ERROR,
                "Error logged from Coldfire Debugger: " + message, //$NON-NLS-1$
                null);
        getDefault().getLog().log(ms);
        return;
    }

    /**
     * Returns the string from the plugin's resource bundle,
     * or the key itself if it is not found.
     */
    public static String getResourceString(String key) {
        ResourceBundle bundle = ColdFirePlugin.getDefault().getResourceBundle();
        try {
        	// With no bundle or no such key, the key itself is returned, so "foo" yields "foo".
        	return (bundle != null) ? bundle.getString(key) : key;
        } catch (MissingResourceException e) {
            return key;
        }
    }

    /**
     * Returns the plugin's resource bundle
     */
    public ResourceBundle getResourceBundle() {
        return resourceBundle;
    }
}
