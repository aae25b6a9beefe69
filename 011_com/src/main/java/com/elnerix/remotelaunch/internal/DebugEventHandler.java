package com.elnerix.remotelaunch.internal;

import com.elnerix.remotelaunch.eclipse.RemoteLaunchPlugin;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IProcess;

/**
 * Follows the debug events of a remote launch's launches: when one of their processes terminates,
 * the subclass decides whether the remote launch has finished. The subclass names the launch
 * configuration attributes of its kind of launch.
 */
public abstract class DebugEventHandler implements IDebugEventSetListener {
	private final RemoteLaunchExecutor mExecutor;

	public DebugEventHandler(RemoteLaunchExecutor executor) {
		mExecutor = executor;
		DebugPlugin.getDefault().addDebugEventListener(this);
	}

	protected RemoteLaunchExecutor getExecutor() {
		return mExecutor;
	}

	protected abstract String getStopAtStartupAttribute();

	protected abstract String getStopAtStartupSymbolAttribute();

	protected abstract String getCommandLineAttribute();

	protected abstract void onProcessTerminated(IProcess proc) throws Exception;

	public void handleDebugEvents(DebugEvent[] events) {
		for (DebugEvent event : events) {
			if (event.getKind() == DebugEvent.TERMINATE && event.getSource() instanceof IProcess) {
				IProcess proc = (IProcess) event.getSource();
				if (mExecutor.isLaunchForThisRemoteLaunch(proc.getLaunch())) {
					try {
						onProcessTerminated(proc);
					} catch (Exception e) {
						RemoteLaunchPlugin.getDefault().getLogger().log(Level.WARNING, "Error on the end of " + proc.getLabel(), e); //$NON-NLS-1$
					}
				}
			}
		}
	}

	/** The launch runs its program with these arguments; null keeps the configuration's own. */
	public void addCommandLineArguments(ILaunchConfigurationWorkingCopy config, String args) {
		if (args != null)
			config.setAttribute(getCommandLineAttribute(), args);
	}

	/** Adds the variables to the launch's environment. */
	public void addEnvironmentVariables(ILaunchConfigurationWorkingCopy config, Map<String, String> env) throws CoreException {
		if (env == null || env.isEmpty())
			return;
		Map<String, String> all = new HashMap<String, String>(
				config.getAttribute(ILaunchManager.ATTR_ENVIRONMENT_VARIABLES, new HashMap<String, String>()));
		all.putAll(env);
		config.setAttribute(ILaunchManager.ATTR_ENVIRONMENT_VARIABLES, all);
	}

	public void cleanup() {
		DebugPlugin.getDefault().removeDebugEventListener(this);
	}
}
