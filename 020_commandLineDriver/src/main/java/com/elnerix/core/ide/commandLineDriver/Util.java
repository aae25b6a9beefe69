/*
 * Saves the workspace, printing any CoreException, then ends the JVM with the given exit code.
 */
package com.elnerix.core.ide.commandLineDriver;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;

public class Util {

	public static void closeWorkbench(int exitCode) {
		try {
			((Workspace)ResourcesPlugin.getWorkspace()).save(true, new NullProgressMonitor());
		} catch (CoreException e) {
		    e.printStackTrace();
		}
		// Runs after a failed save too, ending the process with exitCode.
		System.exit(exitCode);
	}
}
