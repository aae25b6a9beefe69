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
 */
public class DebuggerShellPlugin extends AbstractUIPlugin {
    /**
     * The constant that can be used to identify this plugin at various places 
     */
    public static final String PLUGIN_ID = "com.elnerix.debuggershell"; //$NON-NLS-1$

    /**
     * The constant that identifies the shell theme color category
     */
    public static final String CMD_SHELL_THEME = PLUGIN_ID+".themeColorCategory"; //$NON-NLS-1$
        
    /**
     * The constant that is used for error reporting when
     * failed to load debugger engine 
     */
    public static final int DEBUGGER_ENGINE_FAILED_TO_LOAD = 100;

    /**
     * Set by the constructor and cleared in stop(), so getDefault() returns null before
     * construction and after the bundle stops.
     */
    private static DebuggerShellPlugin plugin;

    private Config config;

    private CommandHistory commandHistory;

    
    /**
     * Static lock for the lazy engine creation below. It is shared by every instance of this class
     * and only used as a monitor.
     */
    private static final StringBuffer cldeImplSync = new StringBuffer();

    /**
     * Volatile is needed for the double-checked locking in getCommandLineDebuggerEngine(), so a
     * thread that skips the lock still sees a fully constructed engine.
     */
    private volatile Engine cldeImpl = null;


    public DebuggerShellPlugin() {
        plugin = this;
    }

    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext context) throws Exception {
        super.start(context);
        // Image lookups use PLUGIN_ID rather than the bundle, so startup fails at once if the
        // constant and the bundle's symbolic name ever differ.
        if(!getBundle().getSymbolicName().equals(PLUGIN_ID)) {
            throw new IllegalStateException("PLUGIN_ID constant is not correct"); //$NON-NLS-1$
        }
        config = new DefaultConfigImpl(
                getWorkbench().getThemeManager().getCurrentTheme());
        loadCommandHistory();
        // The engine is created eagerly at start, so later callers get the same instance.
        getCommandLineDebuggerEngine();
    }

    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext context) throws Exception {
        super.stop(context);
        config.dispose();
        plugin = null;
    }

    /**
     * Returns the single instance of this plugin in use
     * @return the plugin instance
     */
    public static DebuggerShellPlugin getDefault() {
        return plugin;
    }

    /**
     * Returns an image descriptor for the image file at the given
     * plug-in relative path
     *
     * @param path the path
     * @return the image descriptor
     */
    public static ImageDescriptor getImageDescriptor(String path) {
        return AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, path);
    }

    /**
     * Returns shell configuration object
     * @return the configuration object
     */
    public Config getConfig() {
        return config;
    }

    /**
     * Returns instance of the currently deployed implementation of debugger
     * engine.
     * @return the debugger engine implementation
     */
    public Engine getCommandLineDebuggerEngine() {
        // Double-checked locking. The second null test stops two threads that both passed the
        // first test from each creating an engine.
        if (cldeImpl == null) {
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

    public static ImageDescriptor getImageTerminate() {
        return getImageDescriptor("icons/full/etool16/terminate_co.gif"); //$NON-NLS-1$
    }

    public static ImageDescriptor getImageClear() {
        return getImageDescriptor("icons/full/etool16/clear_co.gif"); //$NON-NLS-1$
    }

    public static ImageDescriptor getImagePaging() {
        return getImageDescriptor("icons/full/etool16/paging_co.gif"); //$NON-NLS-1$
    }

    /**
     * A new CommandHistory replaces any previous one on every start.
     */
    private void loadCommandHistory() {
        commandHistory = new CommandHistory();
    }

    public CommandHistory getCommandHistory() {
        return commandHistory;
    }
    public static String getPluginId() {
        return PLUGIN_ID;
    }
}
