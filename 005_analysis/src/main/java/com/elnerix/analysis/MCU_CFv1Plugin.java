package com.elnerix.analysis;

import java.util.ResourceBundle;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class MCU_CFv1Plugin extends AbstractUIPlugin {

    // The shared instance.
    private static MCU_CFv1Plugin plugin;

    // Resource bundles.
    private static UIResourceBundle uiResourceBundle;
    private static MessageResourceBundle messageResourceBundle;
    private static HelpResourceBundle helpResourceBundle;

    /**
     * The constructor.
     */
    public MCU_CFv1Plugin() {
        super();
        // The shared instance is set in the constructor, so getInstance() returns it even before
        // start() runs. stop() sets it back to null.
        plugin = this;
        // All three bundles are loaded here, not in start(). If a properties file is missing,
        // getBundle throws MissingResourceException and the plugin cannot be constructed.
        ResourceBundle rb = ResourceBundle
                .getBundle("com.elnerix.analysis.resources.MCU_CFv1.UI"); //$NON-NLS-1$
        uiResourceBundle = new UIResourceBundle(rb);
        rb = ResourceBundle
                .getBundle("com.elnerix.analysis.resources.MCU_CFv1.Messages"); //$NON-NLS-1$					
        messageResourceBundle = new MessageResourceBundle(rb);
        rb = ResourceBundle
                .getBundle("com.elnerix.analysis.resources.MCU_CFv1.Help"); //$NON-NLS-1$					
        helpResourceBundle = new HelpResourceBundle(rb);
    }

    /**
     * This method is called upon plug-in activation
     */
    public void start(BundleContext context) throws Exception {
        super.start(context);
    }

    /**
     * This method is called when the plug-in is stopped
     */
    public void stop(BundleContext context) throws Exception {
        super.stop(context);
        // Only the instance is cleared. The static resource bundle wrappers keep their values
        // after stop.
        plugin = null;
    }

    /**
     * Returns the singleton instance of this plugin.
     */
    public static MCU_CFv1Plugin getInstance() {
        return plugin;
    }

    /**
     * Returns the UI resource bundle for this plug-in.
     */
    public static UIResourceBundle getUIResourceBundle() {
        return uiResourceBundle;
    }

    /**
     * Returns the message resource bundle for this plug-in.
     */
    public static MessageResourceBundle getMessageResourceBundle() {
        return messageResourceBundle;
    }

    /**
     * Returns the help resource bundle for this plug-in.
     */
    public static HelpResourceBundle getHelpResourceBundle() {
        return helpResourceBundle;
    }
}
