/* Stand-in for the vendor-patched Eclipse platform (org.eclipse.core.resources): only the members this project calls. */
package org.eclipse.core.resources;

import java.net.URI;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.osgi.service.prefs.BackingStoreException;

/**
 * A project that another project references, with the location where it is found.
 * The platform keeps only the names of referenced projects in a project description; the
 * locations are kept in the referencing project's settings (.settings/org.eclipse.core.resources.vendor.prefs).
 */
public class ReferencedProjectDescription {

	private static final String NODE = "org.eclipse.core.resources.vendor"; //$NON-NLS-1$

	private String name;
	private IProject project;
	private URI locationURI;

	public ReferencedProjectDescription(IProject project) {
		this(project, project.getLocationURI());
	}

	public ReferencedProjectDescription(IProject project, URI locationURI) {
		this.project = project;
		this.name = project.getName();
		this.locationURI = locationURI;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public IProject getProject() {
		return project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}

	public URI getLocationURI() {
		return locationURI;
	}

	public void setLocationURI(URI locationURI) {
		this.locationURI = locationURI;
	}

	/**
	 * In place of the vendor's IProject.getReferencedProjectDescription(): the projects that the
	 * project's description references, each with its kept location, or its own where none is kept.
	 */
	public static ReferencedProjectDescription[] getReferencedProjectDescription(IProject project) throws CoreException {
		IProject[] projects = project.getDescription().getReferencedProjects();
		IEclipsePreferences node = new ProjectScope(project).getNode(NODE);
		ReferencedProjectDescription[] result = new ReferencedProjectDescription[projects.length];
		for (int i = 0; i < projects.length; i++) {
			String location = node.get(projects[i].getName(), null);
			result[i] = location != null ? new ReferencedProjectDescription(projects[i], URI.create(location))
					: new ReferencedProjectDescription(projects[i]);
		}
		return result;
	}

	/**
	 * In place of the vendor's IProjectDescription.setReferencedProjects(ReferencedProjectDescription[]):
	 * sets the referenced projects in the description and keeps their locations with the project it describes.
	 */
	public static void setReferencedProjects(IProjectDescription description, ReferencedProjectDescription[] references)
			throws CoreException {
		IProject[] projects = new IProject[references.length];
		IProject owner = ResourcesPlugin.getWorkspace().getRoot().getProject(description.getName());
		IEclipsePreferences node = new ProjectScope(owner).getNode(NODE);
		try {
			node.clear();
			for (int i = 0; i < references.length; i++) {
				projects[i] = references[i].getProject();
				if (references[i].getLocationURI() != null) {
					node.put(references[i].getName(), references[i].getLocationURI().toString());
				}
			}
			node.flush();
		} catch (BackingStoreException e) {
			throw new CoreException(new Status(IStatus.ERROR, NODE, e.getMessage(), e));
		}
		description.setReferencedProjects(projects);
	}
}
