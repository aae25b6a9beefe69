package com.elnerix.remotelaunch.internal;

import org.eclipse.debug.core.model.IProcess;

/**
 * Debug event handler for Java launches: the remote launch finishes with the exit value of the
 * program. A Java launch stops in main, not at a symbol of its own choosing.
 */
public class JavaDebugEventHandler extends DebugEventHandler {
	public JavaDebugEventHandler(RemoteLaunchExecutor executor) {
		super(executor);
	}

	protected String getStopAtStartupAttribute() {
		return "org.eclipse.jdt.launching.STOP_IN_MAIN"; //$NON-NLS-1$
	}

	protected String getStopAtStartupSymbolAttribute() {
		return "com.elnerix.remotelaunch.STOP_AT_STARTUP_SYMBOL"; //$NON-NLS-1$
	}

	protected String getCommandLineAttribute() {
		return "org.eclipse.jdt.launching.PROGRAM_ARGUMENTS"; //$NON-NLS-1$
	}

	protected void onProcessTerminated(IProcess proc) throws Exception {
		getExecutor().finishRemoteLaunch(proc.getExitValue());
	}
}
