/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.settings.model;

import org.eclipse.core.resources.IProject;

public interface ICProjectDescription {
	IProject getProject();
	ICConfigurationDescription[] getConfigurations();
	ICConfigurationDescription getActiveConfiguration();
	ICConfigurationDescription getConfigurationById(String id);
	ICConfigurationDescription getConfigurationByName(String name);
}
