/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.makegen;

import org.eclipse.core.runtime.IPath;

public interface IManagedDependencyCommands extends IManagedDependencyInfo {
	String[] getPreToolDependencyCommands();
	String[] getDependencyCommandOptions();
	IPath[] getDependencyFiles();
	String[] getPostToolDependencyCommands();
	boolean areCommandsGeneric();
}
