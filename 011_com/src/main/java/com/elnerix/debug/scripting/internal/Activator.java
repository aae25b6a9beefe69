package com.elnerix.debug.scripting.internal;

import com.elnerix.debug.scripting.Messages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IStartup;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class.
 */
public class Activator extends Plugin implements IStartup{
	
	/**
	 * The plugin ID
	 */
	final public static String PLUGIN_ID = "com.elnerix.debug.scripting";

	/**
	 * The shared instance. 
	 */
	private static Activator plugin;
	
	private boolean fStarted = false;

	@Override
	public void start(BundleContext context) throws Exception {
		// Guarded so a repeated start on the same instance does nothing. The flag is set only
		// after super.start returns, so a start that throws can be attempted again.
		synchronized (this) {
			if (fStarted == false) {
				super.start(context);	
				plugin = this;
				// Create singleton
				ContextExplorer.getDefault();
				fStarted = true;
			}			
		}
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// The shared instance is cleared before stopping. fStarted is never reset, so a later
		// start on this same instance skips initialization.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Gives back the global instance of this plug-in. 
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * Log an error
	 * @param msg
	 * @param e
	 */
	public void logError(String msg, Throwable e) {
		log(IStatus.ERROR, Messages.getString("Activator.1"), msg, e); //$NON-NLS-1$
	}	
	
	/**
	 * Log a warning
	 * @param msg
	 * @param e
	 */
	public void logWarning(String msg, Throwable e) {
		log(IStatus.WARNING, Messages.getString("Activator.1"), msg, e); //$NON-NLS-1$
	}
	
	/**
	 * Log a problem
	 * @param status
	 * @param id
	 * @param msg
	 * @param e
	 */
	private void log(int status, String id, String msg, Throwable e) {
		IStatus stat = new Status(status,id, msg, e);
		getLog().log(stat);
	}


	public void earlyStartup() {
	}
}
