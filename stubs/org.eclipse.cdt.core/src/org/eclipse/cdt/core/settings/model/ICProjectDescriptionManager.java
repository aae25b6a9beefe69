/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.settings.model;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

public interface ICProjectDescriptionManager {
	ICProjectDescription getProjectDescription(IProject project, boolean write);
	void setProjectDescription(IProject project, ICProjectDescription description) throws CoreException;
	void addCProjectDescriptionListener(ICProjectDescriptionListener listener, int eventTypes);
	void removeCProjectDescriptionListener(ICProjectDescriptionListener listener);
}
