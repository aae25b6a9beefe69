package com.elnerix.sa;

import java.io.File;
import java.net.URL;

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

import com.elnerix.cdt.debug.cw.CorbaServices;

/**
 * Static fields describing the SA Core.
 */
public class SAPlugin extends AbstractUIPlugin {
	
	/**
	 * SA Core's plug-in identifier.
	 */
	public static final String PLUGIN_ID = "com.elnerix.sa"; //$NON-NLS-1$

	/**
	 * Singleton instance of the SAPlugin class.
	 */
	private static SAPlugin plugin;
	
	/**
	 * Internal status definitions.
	 */
	public static final int INTERNAL_ERROR = 120;

	/**
	 * The configuration location
	 */
	private File configurationDirectory;

	/**
	 * Sets the plug-in reference.
	 * 
	 * @param context
	 *            plug-in context
	 * 
	 * @throws Exception
	 *             if an error occurs
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start succeeds. getDefault returns null before start and after
		// stop.
		plugin = this;
		// track the engine SCS IOR and send it to the deapi manager, also one registered before
		IorRegistryListener listener = new IorRegistryListener();
		String ior = new CorbaServices().checkRegistry(SaConstants.SCS_INTERFACE_NAME, listener);
		if (ior != null)
			listener.iorAdded(SaConstants.SCS_INTERFACE_NAME, ior);
	}

	/**
	 * Clears the plug-in reference.
	 * 
	 * @param context
	 *            plug-in context
	 * 
	 * @throws Exception
	 *             if an error occurs
	 */
	public void stop(BundleContext context) throws Exception {
		// The static log helpers dereference getDefault(), so they can be used only between start
		// and stop.
		plugin = null;

		super.stop(context);
	}

	/**
	 * Returns the singleton plug-in instance.
	 * 
	 * @return singleton plug-in instance
	 */
	public static SAPlugin getDefault() {
		return plugin;
	}

	/**
	 * Logs an internal message.
	 * 
	 * @param message
	 *            The message to log.
	 */
	public static void logDebugMessage(String message) {
		// Logs only when the plug-in runs in debug mode. The status still carries ERROR severity
		// and the INTERNAL_ERROR code.
		if (getDefault().isDebugging()) {
			log(new Status(IStatus.ERROR, getUniqueIdentifier(), INTERNAL_ERROR,
					"Internal message logged from Debug Core: " + message, //$NON-NLS-1$
					null));
		}
	}

	/**
	 * Logs an internal message.
	 * 
	 * @param message
	 *            The message to log.
	 */
	public static void logMessage(String message) {
		log(new Status(IStatus.ERROR, getUniqueIdentifier(), INTERNAL_ERROR,
				message, null));
	}

	/**
	 * Logs an internal message.
	 * 
	 * @param message
	 *            The message to log.
	 * @param throwable
	 *            The throwable which caused the error condition.
	 */
	public static void logMessage(String message, Throwable throwable) {
		log(new Status(IStatus.ERROR, getUniqueIdentifier(), INTERNAL_ERROR,
				message, throwable));
	}

	/**
	 * Logs the specified status with this plug-in's log.
	 * 
	 * @param status
	 *            status to log
	 */
	public static void log(IStatus status) {
		getDefault().getLog().log(status);
	}

	/**
	 * Logs the specified throwable with this plug-in's log.
	 * 
	 * @param t
	 *            throwable to log
	 */
	public static void log(Throwable t) {
		IStatus status = new Status(IStatus.ERROR, getUniqueIdentifier(),
				INTERNAL_ERROR, "Error logged from SA Core: ", t); //$NON-NLS-1$
		log(status);
	}

	/**
	 * Returns the unique identifier of this plug-in.
	 * 
	 * @return the unique identifier of this plug-in
	 */
	public static String getUniqueIdentifier() {
		return PLUGIN_ID;
	}

	/**
	 * Evaluated once, at class load. The cw.saRelativePath system property, if set at that moment,
	 * replaces the default CW/bin, which is built with the platform separator.
	 */
	private static final String CW_SA_REL_PATH = System.getProperty("cw.saRelativePath") != null ? 
					System.getProperty("cw.saRelativePath") : "CW" + File.separatorChar + "bin";
					
	/**
	 * Picks one of two layouts. If ECLIPSE_HOME/CW_SA_REL_PATH is missing, it returns
	 * <workspace_loc>/../build.out/workspaces/sa. Otherwise it returns that installed path, for
	 * example <eclipse home>/CW/bin with the default.
	 */
	public String getSAHome() throws CoreException {
		IStringVariableManager varMgr = VariablesPlugin.getDefault()
				.getStringVariableManager();
		if (inRuntimeWorkbench()) {
			IDynamicVariable val = varMgr.getDynamicVariable("workspace_loc"); //$NON-NLS-1$
		    StringBuffer path = new StringBuffer();
		    path.delete(0, Integer.MAX_VALUE);
		    path.append(val.getValue(null));
		    path.append(File.separatorChar);
		    path.append(".."); //$NON-NLS-1$
		    path.append(File.separatorChar);
		    path.append("build.out"); //$NON-NLS-1$
		    path.append(File.separatorChar);
		    path.append("workspaces"); //$NON-NLS-1$
		    path.append(File.separatorChar);
		    path.append("sa"); //$NON-NLS-1$
		    return path.toString();
		} else {
			IDynamicVariable val = varMgr.getDynamicVariable("system");
		    StringBuffer path = new StringBuffer();
		    path.append(val.getValue("ECLIPSE_HOME"));
		    path.append(File.separatorChar);
		    path.append(CW_SA_REL_PATH);
		    return path.toString();
		}
	}
	
	/**
	 * True when the installed SA path is absent. Only existence is checked, not whether the path
	 * is a directory.
	 */
	private boolean inRuntimeWorkbench() throws CoreException {
		IStringVariableManager varMgr = VariablesPlugin.getDefault()
		.getStringVariableManager();
		IDynamicVariable val = varMgr.getDynamicVariable("system");
	    StringBuffer path = new StringBuffer();
	    path.append(val.getValue("ECLIPSE_HOME"));
	    path.append(File.separatorChar);
		path.append(CW_SA_REL_PATH);
	    File dir = new File(path.toString());
	    if (dir.exists()) {
	    	return false;
	    } else {
	    	return true;
	    }
    }
	
	/**
	 * Returns "" if getSAHome throws CoreException. The exception is neither logged nor rethrown.
	 */
	public String getCtHome() {
		String home = ""; //$NON-NLS-1$
		try {
			home = getSAHome();
		} catch (CoreException e) {
			e.fillInStackTrace();
		}
		return home;
	}

	/**
	 * Get the configuration location for the SA
	 */
	public File getConfigurationLocation() {
		// Computed once and cached. It stays null, and is retried on the next call, when there is
		// no configuration location or it is not a file URL.
		if (this.configurationDirectory == null) {
			Location location = Platform.getConfigurationLocation();
			if (location != null) {
				URL configURL = location.getURL();
				if (configURL != null && configURL.getProtocol().startsWith("file")) { //$NON-NLS-1$
					this.configurationDirectory = new File(configURL.getFile(),
							PLUGIN_ID);
					if (this.configurationDirectory != null
							&& !this.configurationDirectory.exists()) {
						// The mkdirs result is not checked, so the returned directory can still be
						// missing if creation fails.
						this.configurationDirectory.mkdirs();
					}
				}
			}
		}
		return this.configurationDirectory;
	}
	
	/**
	 * Check if the preference to save sources was set
	 */
	public boolean isSaveSourcesSet() {
		// True once a value or default is stored for the key. getSaveSources alone cannot tell an
		// unset key from false.
		return getPreferenceStore().contains(SaConstants.PREF_SAVE_SOURCES);
	}


	/**
	 * Get the preference to save sources.
	 */
	public boolean getSaveSources() {
		return getPreferenceStore().getBoolean(SaConstants.PREF_SAVE_SOURCES);
	}

	/**
	 * Set the preference to save sources
	 */
	public void setSaveSources(boolean save) {
		getPreferenceStore().setValue(SaConstants.PREF_SAVE_SOURCES, save);
	}
	
	/**
	 * Get the preference to show the source file find locator dialog.
	 */
	public boolean getShowSourceFileLocateDialog() {
		// The key stores "do not locate", so the value is inverted. An unset key reads false,
		// which means the dialog is shown.
		return !getPreferenceStore().getBoolean(SaConstants.PREF_DO_NOT_LOCATE_FILE);
	}

	/**
	 * Set the preference to show the source file find locator dialog
	 */
	public void setShowSourceFileLocateDialog(boolean show) {
		// Inverted on write to match the stored "do not locate" meaning.
		getPreferenceStore().setValue(SaConstants.PREF_DO_NOT_LOCATE_FILE, !show);
	}

}
