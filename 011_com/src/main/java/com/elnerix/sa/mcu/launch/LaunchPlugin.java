/*
 * Keeps the instance that OSGi starts and stops, and offers static helpers that log to its log,
 * open error dialogs and load its images. The logging helpers reach the log through getDefault, so
 * they work only between start and stop.
 */
package com.elnerix.sa.mcu.launch;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The MCU analysis launch plug-in (trace configuration and collection of MCU debug launches): its
 * log, error dialogs and images.
 */
public class LaunchPlugin extends AbstractUIPlugin {

	private static LaunchPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The instance is published only after super.start has completed, so getDefault never
		// returns a half-started plug-in.
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		// The instance is cleared first, so that after stop getDefault returns null and any log
		// call would throw.
		plugin = null;
		super.stop(context);
	}

	public static LaunchPlugin getDefault() {
		return plugin;
	}

	public static String getPluginId() {
		return IAnalysisConstants.PLUGIN_ID;
	}

	public static void log(IStatus status) {
		getDefault().getLog().log(status);
	}

	public static void log(Throwable e) {
		// String.valueOf turns a null message into the text "null", so the status always has a
		// message.
		log(new Status(IStatus.ERROR, getPluginId(), IStatus.ERROR, String.valueOf(e.getMessage()), e));
	}

	public static void logErrorMessage(String message) {
		log(new Status(IStatus.ERROR, getPluginId(), IStatus.ERROR, message, null));
	}

	public static void errorDialog(Shell shell, String title, String message, IStatus status) {
		ErrorDialog.openError(shell, title, message, status);
	}

	public static IWorkbenchWindow getActiveWorkbenchWindow() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	}

	/** An image of the plug-in, by its path in the plug-in. */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(getPluginId(), path);
	}
}
