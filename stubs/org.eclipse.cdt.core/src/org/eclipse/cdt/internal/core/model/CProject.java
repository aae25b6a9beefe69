/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.internal.core.model;

import org.eclipse.cdt.core.model.CModelException;
import org.eclipse.cdt.core.model.IArchive;
import org.eclipse.cdt.core.model.IArchiveContainer;
import org.eclipse.cdt.core.model.IBinary;
import org.eclipse.cdt.core.model.IBinaryContainer;
import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.core.model.ISourceRoot;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.PlatformObject;

/** The C model's element for a workspace project. */
public class CProject extends PlatformObject implements ICProject {
	private final IProject project;

	public CProject(IProject project) {
		this.project = project;
	}

	public IProject getProject() {
		return project;
	}

	public String getElementName() {
		return project.getName();
	}

	/**
	 * This stub gives null here, while in CDT the parent of a C project is the C model.
	 */
	public ICElement getParent() {
		return null;
	}

	public ICProject getCProject() {
		return this;
	}

	public IResource getResource() {
		return project;
	}

	public IPath getPath() {
		return project.getFullPath();
	}

	public boolean exists() {
		return project.exists();
	}

	/**
	 * This stub always gives no children, while in CDT a project's children include its source
	 * folders and translation units.
	 */
	public ICElement[] getChildren() throws CModelException {
		return new ICElement[0];
	}

	public boolean hasChildren() {
		return false;
	}

	/** Without translation units in this stand-in, every member of the open project is a non-C resource. */
	public Object[] getNonCResources() throws CModelException {
		try {
			return project.isOpen() ? project.members() : new Object[0];
		} catch (CoreException e) {
			throw new CModelException(e.getStatus());
		}
	}

	public IBinaryContainer getBinaryContainer() throws CModelException {
		return new Container();
	}

	public IArchiveContainer getArchiveContainer() throws CModelException {
		return new Container();
	}

	/**
	 * This stub always gives an empty array, while CDT gives a source root for each source entry
	 * of the project.
	 */
	public ISourceRoot[] getSourceRoots() throws CModelException {
		return new ISourceRoot[0];
	}

	public boolean equals(Object o) {
		return o instanceof CProject && ((CProject) o).project.equals(project);
	}

	public int hashCode() {
		return project.hashCode();
	}

	private class Container extends PlatformObject implements IBinaryContainer, IArchiveContainer {
		public String getElementName() {
			return project.getName();
		}

		public ICElement getParent() {
			return CProject.this;
		}

		public ICProject getCProject() {
			return CProject.this;
		}

		public IResource getResource() {
			return project;
		}

		public IPath getPath() {
			return project.getFullPath();
		}

		public boolean exists() {
			return project.exists();
		}

		public ICElement[] getChildren() {
			return new ICElement[0];
		}

		public boolean hasChildren() {
			return false;
		}

		/**
		 * This stub never lists binaries or archives, while CDT lists the executables and
		 * libraries found in the project.
		 */
		public IBinary[] getBinaries() {
			return new IBinary[0];
		}

		public IArchive[] getArchives() {
			return new IArchive[0];
		}
	}
}
