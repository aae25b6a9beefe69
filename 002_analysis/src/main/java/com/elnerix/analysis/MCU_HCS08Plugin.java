package com.elnerix.analysis;

import java.util.ResourceBundle;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Eclipse plugin runtime class for HCS08 analysis. It holds the single instance and the UI,
 * message and help resource bundles as statics, so any code can reach them without an instance.
 */
public class MCU_HCS08Plugin extends AbstractUIPlugin
{
	// The plugin descriptor
	private static MCU_HCS08Plugin plugin;

	// Resource Bundles
	private static UIResourceBundle		uiResourceBundle;
	private static MessageResourceBundle	messageResourceBundle;
	private static HelpResourceBundle	 helpResourceBundle;

	/**
	 * Constructor
	 */
	public MCU_HCS08Plugin()
	{
		super();
		// Set before the bundles load. If a bundle is missing, getBundle throws
		// MissingResourceException and the constructor fails, but this reference is already
		// assigned.
		plugin = this;

		ResourceBundle rb = null;

		// Create the user interface resource bundle
		rb = ResourceBundle.getBundle("com.elnerix.analysis.resources.MCU_HCS08.UI");
		uiResourceBundle = new UIResourceBundle(rb);

		// Create the message resource bundle, for user feedback messages
		rb = ResourceBundle.getBundle("com.elnerix.analysis.resources.MCU_HCS08.Messages");
		messageResourceBundle = new MessageResourceBundle(rb);

		// Create the help resource bundle
		rb = ResourceBundle.getBundle("com.elnerix.analysis.resources.MCU_HCS08.Help");
		helpResourceBundle = new HelpResourceBundle(rb);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception
	{
		// Only the instance is cleared here. The bundle statics stay set after stop.
		super.stop(context);

		// Clear the plugin descriptor
		plugin = null;
	}

	/**
	 * Returns the single instance of the plugin runtime class.
	 * 
	 * @return the instance of the plugin
	 */
	public static MCU_HCS08Plugin getInstance()
	{
		// Null before the constructor runs and after stop.
		return plugin;
	}

	public static UIResourceBundle getUIResourceBundle()
	{
		return uiResourceBundle;
	}

	public static MessageResourceBundle getMessageResourceBundle()
	{
		return messageResourceBundle;
	}

	public static HelpResourceBundle getHelpResourceBundle()
	{
		return helpResourceBundle;
	}

}
