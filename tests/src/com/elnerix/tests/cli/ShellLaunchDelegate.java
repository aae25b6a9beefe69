package com.elnerix.tests.cli;

import java.io.IOException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;

/** Runs the configuration's "command" with sh, its program arguments (the CDT attribute) appended. */
public class ShellLaunchDelegate implements ILaunchConfigurationDelegate {
	public void launch(ILaunchConfiguration config, String mode, ILaunch launch, IProgressMonitor monitor) throws CoreException {
		String command = config.getAttribute("command", "") + " " + config.getAttribute("org.eclipse.cdt.launch.PROGRAM_ARGUMENTS", "");
		try {
			DebugPlugin.newProcess(launch, new ProcessBuilder("sh", "-c", command).start(), config.getName());
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.elnerix.tests", e.getMessage(), e));
		}
	}
}
