package com.elnerix.analysis;

import java.util.ResourceBundle;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class MCUPlugin extends AbstractUIPlugin {		
	/**
	 * Same value as IMCUConstants.PLUGIN_ID; the two must stay equal.
	 */
	public static final String PLUGIN_ID = "com.elnerix.analysis.mcu"; //$NON-NLS-1$
	/** The plug-in instance */
	private static MCUPlugin plugin;	
	/** UI Resource bundle object */
	private static UIResourceBundle uiResourceBundle = null;		
	/** Message Resource bundle object */
	private static MessageResourceBundle messageResourceBundle = null;
		
	/**
	 * The constructor.
	 */
	public MCUPlugin() {
		super();
        // The instance is set in the constructor rather than in start, so getInstance returns it
        // as soon as the object exists.
        plugin = this;
	    // getBundle throws MissingResourceException if a bundle is absent, which makes plug-in
	    // construction fail.
	    ResourceBundle rb = ResourceBundle.getBundle("com.elnerix.analysis.resources.SC.UI");
	    uiResourceBundle = new UIResourceBundle(rb);
	    rb = ResourceBundle.getBundle("com.elnerix.analysis.resources.SC.Messages");
	    messageResourceBundle = new MessageResourceBundle(rb);	    
	}
 
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
		// Only the instance is cleared here; the resource bundles stay set after stop.
		plugin = null;
	}

	/**
	 * @return the instance of this plugin
	 */
	public static MCUPlugin getInstance() {
		return plugin;
	}	
	
	/**
	 * Get registered UI Resource bundle.
	 * 
	 * @return the UI Resource Bundle object
	 */
	public static UIResourceBundle getUIResourceBundle()
	{
		return uiResourceBundle;
	}

	/**
	 * Get registered Message Resource bundle.
	 * 
	 * @return the Message Resource Bundle object
	 */
	public static MessageResourceBundle getMessageResourceBundle()
	{
		return messageResourceBundle;
	}
	
}
