package com.elnerix.flashprogrammer.eppc;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/** The plug-in activator class
 * 
 *
 */
public class EPPCFlashProgrammerPlugin extends Plugin {

	/** Plug-in ID */
	private static final String PLUGIN_ID = "com.elnerix.flashprogrammer.eppc";
	
	/** Plug-in instance */
	private static EPPCFlashProgrammerPlugin plugin;	
	
	/**
	 * {@inheritDoc}
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// Startup fails if PLUGIN_ID differs from the bundle's symbolic name, so getPluginId
		// cannot return a wrong id.
		if(!getBundle().getSymbolicName().equals(PLUGIN_ID))
			throw new IllegalStateException("PLUGIN_ID constant is not correct");
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault returns null once the bundle is stopping.
		plugin = null;
		super.stop(context);
	}
	
	/** 
	 * Returns the plug-in instance
	 * 
	 * @return the plug-in instance
	 */
	public static EPPCFlashProgrammerPlugin getDefault() {
		return plugin;
	}
	
	/** 
	 * Returns the plug-in id
	 * 
	 * @return the plug-in id
	 */
	public static String getPluginId() {
		return PLUGIN_ID;
	}
	
}
