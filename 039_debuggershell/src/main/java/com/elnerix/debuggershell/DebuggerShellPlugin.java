package com.elnerix.debuggershell;

import com.elnerix.debuggershell.config.Config;
import com.elnerix.debuggershell.config.DefaultConfigImpl;
import com.elnerix.debuggershell.model.CommandHistory;
import com.elnerix.debuggershell.model.Engine;
import com.elnerix.debuggershell.model.impl.CldEngine;
import com.elnerix.debuggershell.model.impl.DosEngine;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 * 
 * @noextend This class is not intended to be subclassed by clients.
 */
public class DebuggerShellPlugin extends AbstractUIPlugin {
	// The plugin ID
	private static final String PLUGIN_ID = "com.elnerix.debuggershell";

	// CMD shell theme color
	public static final String CMD_SHELL_THEME = 
		"com.elnerix.debuggershell.themeColorCategory";
	
	// The Debugger Shell view ID
	public static final String VIEW_ID =	PLUGIN_ID + ".views.DebuggerShell";

	public static final int DEBUGGER_ENGINE_FAILED_TO_LOAD = 100;
	
	// The shared instance
	private static DebuggerShellPlugin plugin;

	// Store configuration
	private Config config;

	// Store command history
	private CommandHistory commandHistory;

	/**
	 * The constructor
	 */
	public DebuggerShellPlugin() {
		// The shared instance is set here and cleared in stop, so getDefault returns null before
		// construction and after the plugin stops.
		plugin = this;
	}

	/*
	  	(non-Javadoc)
	  	@see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	*/
	public void start(final BundleContext context) throws Exception {
		super.start(context);

		// Make sure PLUGIN_ID matches the bundle's symbolic name
		if (!getBundle().getSymbolicName().equals(PLUGIN_ID)) {
			// PLUGIN_ID is also used for image lookups and status plug-in ids, so start refuses to
			// continue if it differs from the bundle's symbolic name.
			throw new IllegalStateException("PLUGIN_ID constant is not correct");
		}

		// load configuration
		config = new DefaultConfigImpl(getWorkbench().getThemeManager().getCurrentTheme());

		// load the command history
		loadCommandHistory();

		// we can ensure that the correct engine is loaded
		// during plugin start-up time
		getCommandLineDebuggerEngine();
	}

	/*
	  (non-Javadoc)
	  @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	*/
	public void stop(final BundleContext context) throws Exception {
		super.stop(context);

		config.dispose();
		plugin = null;
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static DebuggerShellPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in
	 * relative path
	 *
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(final String path) {
		// Paths resolve inside this plugin's bundle, for example
		// "icons/full/etool16/clear_co.gif".
		return AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * Return configuration information.
	 * 
	 * @return configuration object.
	 */
	public Config getConfig() {
		return config;
	}

	
	
	// The engine impl for the debugger
	private static final StringBuffer cldeImplSync = new StringBuffer();

	/**
	 * volatile lets the unsynchronized first null check see a fully constructed engine built by
	 * another thread.
	 */
	private volatile Engine cldeImpl = null;

	/**
	 * @return the cldeImpl
	 */
	public Engine getCommandLineDebuggerEngine() {
		// Double-checked locking: the outer check avoids locking once the engine exists, and the
		// inner check stops two threads that both saw null from each creating one.
		if (cldeImpl == null) {
			// The lock object is static, so all plugin instances serialize engine creation on it.
			synchronized (cldeImplSync) {
				if (cldeImpl == null) {
					boolean isClde = true;
					if (isClde) {
						cldeImpl = new CldEngine();
					} else {
						cldeImpl = new DosEngine();
					}
				}
			}
		}
		return cldeImpl;
	}

	/**
	 * Return the image descriptor for the Terminate button in the Debugger
	 * Shell console.
	 * 
	 * @return a Debugger Shell console Terminate button descriptor.
	 */
	public static ImageDescriptor getImageTerminate() {

		return DebuggerShellPlugin.getImageDescriptor("icons/full/etool16/terminate_co.gif");
	}

	/**
	 * Return the image descriptor for the Clear button in the Debugger Shell
	 * console.
	 * 
	 * @return a Debugger Shell console Clear button descriptor.
	 */
	public static ImageDescriptor getImageClear() {
		return DebuggerShellPlugin.getImageDescriptor("icons/full/etool16/clear_co.gif");
	}

	/**
	 * Return the image descriptor for the Page Scroll Lock button in the
	 * Debugger Shell console.
	 * 
	 * @return a Debugger Shell console Page Scroll Lock button descriptor.
	 */
	public static ImageDescriptor getImagePaging() {
		return DebuggerShellPlugin.getImageDescriptor("icons/full/etool16/paging_co.gif");
	}

	/**
	 * Creates the command history.
	 */
	private void loadCommandHistory() {
		commandHistory = new CommandHistory();
	}
	
	/**
	 * @return Returns the commandHistory.
	 */
	public CommandHistory getCommandHistory() {
		return commandHistory;
	}
	
	/**
	 * Gets plug-in Id.
	 * 
	 * @return the plug-in Id.
	 */
	public static String getPluginId() {
		return PLUGIN_ID;
	}
}
