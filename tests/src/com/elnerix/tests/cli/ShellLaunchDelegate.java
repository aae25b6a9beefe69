package com.elnerix.tests.cli;

import java.io.IOException;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;

/**
 * Runs the configuration's "command" with sh, its program arguments (the CDT attribute) appended,
 * and refreshes the configuration's project, if it names one.
 */
public class ShellLaunchDelegate implements ILaunchConfigurationDelegate {
	public void launch(ILaunchConfiguration config, String mode, ILaunch launch, IProgressMonitor monitor) throws CoreException {
		String command = config.getAttribute("command", "") + " " + config.getAttribute("org.eclipse.cdt.launch.PROGRAM_ARGUMENTS", "");
		try {
			DebugPlugin.newProcess(launch, new ProcessBuilder("sh", "-c", command).start(), config.getName());
			// as a debug launch's hooks do (the analysis hook refreshes its results in the project)
			String project = config.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", "");
			if (!project.isEmpty())
				ResourcesPlugin.getWorkspace().getRoot().getProject(project).refreshLocal(IResource.DEPTH_INFINITE, monitor);
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.elnerix.tests", e.getMessage(), e));
		}
	}
}
