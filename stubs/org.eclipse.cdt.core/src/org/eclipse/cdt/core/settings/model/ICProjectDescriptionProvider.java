/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.settings.model;

import org.eclipse.core.resources.IProject;

/** Builds the description of a project from the build model that owns it (the managed build). */
public interface ICProjectDescriptionProvider {
	ICProjectDescription createDescription(IProject project);
	void applyDescription(IProject project, ICProjectDescription description);
}
