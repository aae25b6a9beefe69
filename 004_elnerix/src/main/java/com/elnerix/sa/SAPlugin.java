package com.elnerix.sa;

import com.elnerix.cdt.debug.cw.CorbaServices;
import com.elnerix.cdt.debug.cw.core.publicintf.IIorRegistryListener;

import java.io.File;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.variables.IDynamicVariable;
import org.eclipse.core.variables.IStringVariableManager;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class SAPlugin extends AbstractUIPlugin
{
	public static final String PLUGIN_ID = "com.elnerix.sa";
	//The shared instance.
	private static SAPlugin plugin;
	/** Error codes */
	public static final int INTERNAL_ERROR = 120;

	private static UIResourceBundle uiResourceBundle;

	private File configurationDirectory;

	/**
	 * The constructor.
	 */
	public SAPlugin()
	{
		super();
	}
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		// plugin is published only after the framework start succeeds, so getDefault() is null
		// until then.
		super.start(context);
		plugin = this;
		try
		{
			// A missing UIResource bundle fails the plug-in start. The IOR listener is
			// then never registered.
			ResourceBundle rb = ResourceBundle.getBundle("com.elnerix.sa.UIResource");
			uiResourceBundle = new UIResourceBundle(rb);
			// register IOR listener to track the engine SCS IOR
			// and send it to the deapi manager
			registerIorRegistryListener();
		}
		catch (MissingResourceException e)
		{
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, INTERNAL_ERROR, "Error loading resource bundles", e));
		}
	}
	/**
	 * Registers a listener for the engine SCS IOR.
	 */
	private void registerIorRegistryListener() {
		IIorRegistryListener listener = new IorRegistryListener();
		// Create instance of CorbaServices and register our listener
		CorbaServices cs = new CorbaServices();
		// This name must stay equal to SaConstants.SCS_INTERFACE_NAME, or the listener ignores the
		// IOR.
		cs.checkRegistry("DebuggerEngineScs", listener);
	}

    public static UIResourceBundle getUIResourceBundle() {
        return uiResourceBundle;
    }
	/**
	 * This method is called when the plug-in is stopped
	 */
	public void stop(BundleContext context) throws Exception
	{
		// Cleared before super.stop, so the static log helpers throw NullPointerException once
		// stopping begins.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static SAPlugin getDefault() {
		return plugin;
	}

	/**
	 * Log a debug message if the plugin is in debug mode.
	 */
	public static void logDebugMessage(String message)
	{
		// Like every log helper here, this is valid only between start and stop. Outside that
		// window getDefault() is null.
		if (getDefault().isDebugging())
		{
			// Debug messages are recorded with ERROR severity, like all other statuses here.
			log(new Status(IStatus.ERROR, getUniqueIdentifier(), INTERNAL_ERROR, "Internal message logged from Debug Core: " + message, null));
		}
	}

	/**
	 * Log an error message
	 */
	public static void logMessage(String message)
	{
		log(new Status(IStatus.ERROR, getUniqueIdentifier(), INTERNAL_ERROR, message, null));
	}
    
	/**
	 * Convenience method to log error
	 */
	public static void logMessage(String message, Throwable throwable)
	{
		log(new Status(IStatus.ERROR, getUniqueIdentifier(), INTERNAL_ERROR, message, throwable));
	}

	/**
	 * Log this status
	 */
	public static void log(IStatus status)
	{
		getDefault().getLog().log(status);
	}
    /**
     * Log this throwable
     */
    public static void log(Throwable t)
    {
        final IStatus status = new Status(IStatus.ERROR, getUniqueIdentifier(), INTERNAL_ERROR, "Error logged from SA Core: ", t);
        log(status);
    }

	/**
	 * The unique identifier constant of this plug-in.
	 */
	public static String getUniqueIdentifier()
	{
		return PLUGIN_ID;
	}
	
	/** Relative path to SA below ECLIPSE_HOME */
	private static final String CW_SA_REL_PATH =
		(System.getProperty("cw.saRelativePath") != null)
			? System.getProperty("cw.saRelativePath")
			: "CW" + File.separatorChar + "bin";

	/**
	 * Returns the SAHome directory (workspace directory specialized 
	 *  for this eclipse execution) after substitution of any dynamic 
	 *  variable references
	 */
	public String getSAHome() throws CoreException {
		IStringVariableManager varMgr = VariablesPlugin.getDefault().getStringVariableManager();
		// If workspace_loc is /ws, the result is /ws/../build.out/workspaces/sa.
		if(inRuntimeWorkbench()) {
			IDynamicVariable val=varMgr.getDynamicVariable("workspace_loc");
			StringBuffer path = new StringBuffer();
			path.delete(0,Integer.MAX_VALUE);
			path.append(val.getValue(null));
			path.append(File.separatorChar);
			path.append("..");
			path.append(File.separatorChar);
			path.append("build.out");
			path.append(File.separatorChar);
			path.append("workspaces");
			path.append(File.separatorChar);
			path.append("sa");
			return path.toString();

		} else {
			IDynamicVariable val = varMgr.getDynamicVariable("system");
			StringBuffer path = new StringBuffer();
			// If ECLIPSE_HOME is /opt/eclipse, this gives /opt/eclipse/CW/bin on Unix. The
			// cw.saRelativePath system property replaces CW/bin.
			path.append(val.getValue("ECLIPSE_HOME"));
			path.append(File.separatorChar);
			path.append(CW_SA_REL_PATH);
			return path.toString();
		}

	}
	/** test whether this instance of eclipse is a runtime workbench instance
	 * (no SA directory relative to ECLIPSE_HOME exists)
	 * @return true if we are in a runtime workbench, false otherwise 
	 * @throws CoreException 
	 */
	private  boolean inRuntimeWorkbench() throws CoreException {
		IStringVariableManager varMgr = VariablesPlugin.getDefault().getStringVariableManager();
		IDynamicVariable val = varMgr.getDynamicVariable("system");
		StringBuffer path = new StringBuffer();
		// This path must be built exactly as in getSAHome's installed branch. Otherwise the test
		// checks a different directory.
		path.append(val.getValue("ECLIPSE_HOME"));
		path.append(File.separatorChar);
		path.append(CW_SA_REL_PATH);
		File dir = new File(path.toString());
		return !dir.exists();
	}
	/**
	 * Returns the CT Home directory, taken from the SA home
	 */
	public String getCtHome() {
		// If getSAHome throws, this returns the empty string and nothing is logged.
		String home ="";
		try {
			home = getSAHome();
		} catch (CoreException e) {
			e.fillInStackTrace();
		}
		return home;
	}

	/**
	 * Returns the File that represents the users workspace configuration.
	 * @return the configuration "preferences" folder
	 */
	public File getConfigurationLocation() {
		// The first successful lookup is cached. While the result is null, every call retries.
		if (configurationDirectory == null) {

			Location location = Platform.getConfigurationLocation();
			if (location != null) {
				URL configURL = location.getURL();
				// Only file URLs give a usable directory. Other protocols or no configuration area
				// return null.
				if (configURL != null && configURL.getProtocol().startsWith("file")) { //$NON-NLS-1$
					// The directory is <configuration area>/com.elnerix.sa. It is created if
					// absent.
					configurationDirectory = new File(configURL.getFile(), PLUGIN_ID);
					if (configurationDirectory != null) {
						if (!configurationDirectory.exists()) {
							configurationDirectory.mkdirs();
						}
					}
				}
			}
		}
		return configurationDirectory;
	}
}
