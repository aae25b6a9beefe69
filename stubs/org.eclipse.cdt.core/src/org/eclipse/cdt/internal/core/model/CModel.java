/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.internal.core.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.CProjectNature;
import org.eclipse.cdt.core.model.CModelException;
import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.core.model.ICModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.PlatformObject;

/** The root of the C model: the workspace's open C projects, and its other projects as non-C resources. */
public class CModel extends PlatformObject implements ICModel {

	/**
	 * Scans the workspace and wraps each open C project in a new CProject on every call, where
	 * CDT's model hands back its cached elements.
	 */
	public ICProject[] getCProjects() throws CModelException {
		List<ICProject> list = new ArrayList<ICProject>();
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects())
			if (isCProject(project))
				list.add(new CProject(project));
		return list.toArray(new ICProject[0]);
	}

	public Object[] getNonCResources() throws CModelException {
		List<IProject> list = new ArrayList<IProject>();
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects())
			if (!isCProject(project))
				list.add(project);
		return list.toArray();
	}

	private static boolean isCProject(IProject project) {
		try {
			return project.isOpen() && project.hasNature(CProjectNature.C_NATURE_ID);
		} catch (CoreException e) {
			return false;
		}
	}

	public ICElement[] getChildren() throws CModelException {
		return getCProjects();
	}

	public boolean hasChildren() {
		try {
			return getCProjects().length > 0;
		} catch (CModelException e) {
			return false;
		}
	}

	public String getElementName() {
		return ""; //$NON-NLS-1$
	}

	public ICElement getParent() {
		return null;
	}

	public ICProject getCProject() {
		return null;
	}

	public IResource getResource() {
		return ResourcesPlugin.getWorkspace().getRoot();
	}

	public IPath getPath() {
		return Path.ROOT;
	}

	public boolean exists() {
		return true;
	}
}
