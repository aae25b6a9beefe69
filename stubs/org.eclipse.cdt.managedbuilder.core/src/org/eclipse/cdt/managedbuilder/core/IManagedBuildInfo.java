/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

public interface IManagedBuildInfo {
	IManagedProject getManagedProject();
	IConfiguration getDefaultConfiguration();
	boolean setDefaultConfiguration(IConfiguration configuration);
	boolean setDefaultConfiguration(String configName);
	IConfiguration getSelectedConfiguration();
	void setSelectedConfiguration(IConfiguration configuration);
	String[] getConfigurationNames();
	ITool getToolFromInputExtension(String extension);
	boolean isValid();
	void setValid(boolean valid);
}
