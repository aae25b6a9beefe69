package com.elnerix.morpho.core.eclipse;

import com.elnerix.morpho.core.IXPCOMPlugin;
import com.elnerix.morpho.core.Morpho;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class MorphoComponentsPlugin extends AbstractUIPlugin implements IXPCOMPlugin {

	/** The plug-in ID */
	public static final String PLUGIN_ID = "coremorpho"; //$NON-NLS-1$

	private static Logger LOGGER = Logger.getLogger(MorphoComponentsPlugin.class);
	
	// The shared instance
	private static MorphoComponentsPlugin mPlugin;

	/**
	 * Signals that XPCOM has started. (Set in onXPCOMStarted().)
	 */
	protected boolean mbXPCOMStarted = false;

    /**
     * Logs an error report to the class logger and to the plug-in log.
     * @param cls	The type of object that is being logged.
     * @param msg	A short description of the error
     * @param thr	The underlying exception/error object.
     */
    public static void logError(Class<?> cls, String msg, Throwable thr) {
        // The error goes first to log4j under the caller's class, then to the plug-in log.
        Logger l = Logger.getLogger(cls);
        l.error(msg,thr);
        log(IStatus.ERROR,cls.getName(),msg,thr);
    }

    private static void log(int status, String id, String msg, Throwable ex) {
        // getDefault is null before start and after stop, and then only the log4j entry is
        // written.
        if (getDefault() != null) {
            // The status id is "MorphoPlugin:" plus the class name, for example
            // "MorphoPlugin:com.elnerix.morpho.core.eclipse.MorphoComponentsPlugin".
            IStatus stat = new Status(status,new StringBuilder("MorphoPlugin:").append(id).toString(),msg,ex);
            getDefault().getLog().log(stat);
        }
    }

	/* (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set before the loggers are initialized, so errors logged from here on also reach the
		// plug-in log.
		mPlugin = this;
		
		// Initialize our loggers
		MorphoXPCOMPlugin.initLoggers();

		LOGGER.debug("Morpho Components Plugin started");
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		LOGGER.debug("Stopping Morpho components plugin.");
		
		// Morpho is shut down while mPlugin is still set, so errors logged during shutdown still
		// reach the plug-in log.
		if (Morpho.isInitialized()) {
		   Morpho.getInstance().shutdown();
		}
		
		// From here on, logError writes to log4j only.
		mPlugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static MorphoComponentsPlugin getDefault() {
		return mPlugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given
	 * plug-in relative path
	 *
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		// path is resolved inside the bundle whose id is PLUGIN_ID.
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
	
	/**
	 * See interface description: IXPCOMPlugin.onXPCOMStarted().
	 */
	public void onXPCOMStarted() {		
		// Set only here. onXPCOMStopping leaves it true.
		mbXPCOMStarted = true;
	}

	/**
	 * See interface description: IXPCOMPlugin.onXPCOMStopping.
	 */
	public void onXPCOMStopping() {
		// Nothing to do here
	}
}
