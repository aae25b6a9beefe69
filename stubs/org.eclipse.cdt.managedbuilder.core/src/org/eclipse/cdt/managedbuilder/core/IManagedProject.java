/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.core.resources.IResource;

public interface IManagedProject extends IBuildObject {
	IResource getOwner();
	IProjectType getProjectType();
	IConfiguration[] getConfigurations();
	IConfiguration getConfiguration(String id);
	IConfiguration createConfiguration(IConfiguration parent, String id);
	String getDefaultArtifactName();
	void setDirty(boolean dirty);
}
