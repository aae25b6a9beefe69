/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

public interface IProjectType extends IBuildObject {
	IConfiguration[] getConfigurations();
	IConfiguration getConfiguration(String id);
}
