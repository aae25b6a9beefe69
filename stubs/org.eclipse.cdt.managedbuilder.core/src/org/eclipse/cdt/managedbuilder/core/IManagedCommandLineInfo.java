/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

public interface IManagedCommandLineInfo {
	String getCommandLine();
	String getCommandLinePattern();
	String getCommandName();
	String getFlags();
	String getOutputFlag();
	String getOutputPrefix();
	String getOutput();
	String getInputs();
}
