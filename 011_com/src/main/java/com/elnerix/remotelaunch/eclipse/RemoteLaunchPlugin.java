package com.elnerix.remotelaunch.eclipse;

import com.elnerix.remotelaunch.ExecutionManager;

import java.util.logging.Logger;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The remote-launch plug-in: its log, and the execution manager that queues and runs the launch
 * scripts submitted to the remote-launch server.
 */
public class RemoteLaunchPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.elnerix.remotelaunch"; //$NON-NLS-1$

	private static RemoteLaunchPlugin plugin;

	private final Logger mLogger = Logger.getLogger(PLUGIN_ID);

	private ExecutionManager mExecutionManager;

	public RemoteLaunchPlugin() {
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		if (mExecutionManager != null)
			mExecutionManager.shutdown();
		plugin = null;
		super.stop(context);
	}

	public static RemoteLaunchPlugin getDefault() {
		return plugin;
	}

	public Logger getLogger() {
		return mLogger;
	}

	/** The jobs are kept in the plug-in's state location, one folder each. */
	public synchronized ExecutionManager getExecutionManager() {
		if (mExecutionManager == null)
			mExecutionManager = new ExecutionManager(getStateLocation().append("jobs").toFile()); //$NON-NLS-1$
		return mExecutionManager;
	}
}
