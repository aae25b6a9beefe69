/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.model;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.internal.core.model.CModel;
import org.eclipse.cdt.internal.core.model.CProject;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

public class CoreModel {
	private static final CoreModel INSTANCE = new CoreModel();
	private final ICModel model = new CModel();

	public static CoreModel getDefault() {
		return INSTANCE;
	}

	public ICModel getCModel() {
		return model;
	}

	public ICProject create(IProject project) {
		return project == null ? null : new CProject(project);
	}

	public ICElement create(org.eclipse.core.resources.IResource resource) {
		// Any resource other than a project gives null in this stub, where CDT can also give C
		// model elements for files, folders and the workspace root.
		return resource instanceof IProject ? create((IProject) resource) : null;
	}

	public ICProjectDescriptionManager getProjectDescriptionManager() {
		return CCorePlugin.getDefault().getProjectDescriptionManager();
	}

	public ICProjectDescription getProjectDescription(IProject project) {
		return getProjectDescriptionManager().getProjectDescription(project, true);
	}

	public void setProjectDescription(IProject project, ICProjectDescription description) throws CoreException {
		getProjectDescriptionManager().setProjectDescription(project, description);
	}
}
