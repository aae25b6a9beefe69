package com.elnerix.core.ide.cdt;

import com.elnerix.core.ide.cdt.internal.TraceUtil;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 */
public class ErrorParsersActivator extends Plugin
{

	// The plug-in ID
	public static final String PLUGIN_ID = "com.elnerix.core.ide.cdt.errorParsers"; //$NON-NLS-1$

	// The shared instance
	public static ErrorParsersActivator DEFAULT;

	// Debug constants.
	private static final String DEBUG_MWFE_ERROR_PARSERS = PLUGIN_ID + "/debug/mwfeErrorParser"; //$NON-NLS-1$

	/**
	 * The constructor
	 */
	public ErrorParsersActivator()
	{
	}

	/**
	 * Start plug-in and configure trace states.
	 * @param context the plug-in context as provided in activator methods.
	 * @throws an Exception
	 */

	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		// DEFAULT must be set before configurePluginDebugOptions runs, because that method reads
		// DEFAULT.isDebugging().
		DEFAULT = this;
        configurePluginDebugOptions();
	}

	/**
	 * Stop plug-in and unset the activator pointer.
	 * @param context the plug-in context as provided in activator methods.
	 * @throws an Exception
	 */
	public void stop(BundleContext context) throws Exception
	{
		// From here on DEFAULT is null, so any code that logs through DEFAULT after stop fails.
		DEFAULT = null;
		super.stop(context);
	}

	/**
	 * Configure the trace options during startup. The settings are given in the
	 * .options file and can be modified using the command line when starting
	 * eclipse. See the class TraceUtil to get more information about this. 
	 *
	 */	
	public void configurePluginDebugOptions() {
	    // The option is read only when this plug-in runs in debug mode. If the option is absent,
	    // TraceUtil keeps its current flag value.
	    if (DEFAULT.isDebugging()) {
	    	String debugOption = Platform.getDebugOption(DEBUG_MWFE_ERROR_PARSERS);
	        if(debugOption != null) {
	        	// Any value other than "true" (in any case) turns the flag off.
	        	TraceUtil.DEBUG_MWFE_ERROR_PARSERS = debugOption.equalsIgnoreCase("true"); //$NON-NLS-1$
	        }				    
	    }
	}

}
