/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.core.runtime.IPath;

public interface ITool extends IHoldsOptions {
	ITool getSuperClass();
	IBuildObject getParent();
	String getToolCommand();

	void setToolCommand(String command);
	String getCommandLinePattern();
	String[] getToolCommandFlags(IPath inputFileLocation, IPath outputFileLocation) throws BuildException;
	boolean buildsFileType(String extension);
	boolean producesFileType(String extension);
	void setCommandLinePattern(String pattern);
	String getOutputFlag();
	String getOutputPrefix();
	String[] getAllOutputExtensions();
	IOutputType getPrimaryOutputType();
	IOutputType[] getOutputTypes();
	boolean isExtensionElement();
	void setDirty(boolean dirty);
	IManagedCommandLineGenerator getCommandLineGenerator();
}
