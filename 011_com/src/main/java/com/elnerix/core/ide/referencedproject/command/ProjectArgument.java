/*
 * Applies one -project request from the command line to an Eclipse CDT project by listing, adding
 * or removing a reference to another project. The parser fills type, location, buildConfiguration,
 * configNames and allConfigs. execute(monitor) then resolves projectPath to a workspace project,
 * works out which of its configurations to act on, and passes each one to printReferences,
 * addNewReference or removeReference according to type. Adding and removing edit two stores: the
 * plain referenced-project list in the project's IProjectDescription, and the per-configuration
 * multiple-reference info in the CDT project description, which records configuration ids of the
 * referenced project. Every operation returns true on error and false on success.
 */
package com.elnerix.core.ide.referencedproject.command;

import com.elnerix.core.ide.util.WorkspaceUtil;

import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription.MultipleReferenceInfo;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.internal.core.settings.model.CProjectDescriptionManager;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.filesystem.URIUtil;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ReferencedProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubProgressMonitor;

class ProjectArgument {
	/**
	 * Path given after -project; resolve turns it into project.
	 */
	IPath projectPath = null;

	/**
	 * Stays null until resolve runs; execute calls resolve first, so the add, remove and list
	 * paths can rely on it.
	 */
	IProject project = null;

	/**
	 * Defaults to LIST, so a -project with no action after it only prints its references.
	 */
	Type type = Type.LIST;

	/**
	 * Location of the referenced project, taken in portable form; it may contain path variables,
	 * which are resolved against the main project's path variable manager.
	 */
	String location = null;

	/**
	 * Optional configuration of the referenced project, by name or by id. Null means no specific
	 * configuration: remove drops the whole entry, and add leaves the id list empty, which is
	 * printed as [Active].
	 */
	String buildConfiguration = null;
	
	/**
	 * Names of this project's own configurations to act on; if it is empty when execute runs, it
	 * is filled with all configurations or only the default one.
	 */
	ArrayList<String> configNames = new ArrayList<String>();

	/**
	 * Cleared by resolve when the project cannot be found or created, which makes execute report
	 * an error.
	 */
	boolean isValid = true;
	
	/**
	 * Set by -allConfigs and consulted only when no -config names were given.
	 */
	boolean allConfigs = false;

	public enum Type {
		LIST, ADD, REMOVE
	}

	public ProjectArgument(String path) {
		this.projectPath = new Path(path);
	}

	public void addLocation(String location) {
		this.location = location;
	}

	/**
	 * Opens or creates the project at projectPath with a one-tick sub-monitor. It counts as valid
	 * only if a non-null, existing project comes back. Each failure clears isValid instead of
	 * throwing, and only the not-found case prints a message.
	 */
	public void resolve(IProgressMonitor monitor) {
		try {
			project = WorkspaceUtil.createExistingProject(projectPath, true,
					new SubProgressMonitor(monitor,1));
			isValid = project != null && project.exists();
		} catch (FileNotFoundException e) {
			System.out
					.println(Messages.getString(
							"Command.NoProjectWasFound", //$NON-NLS-1$
							new Object[] { projectPath.toString() }));
			isValid = false;
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			isValid = false;
		} catch (InterruptedException e) {
			e.printStackTrace();
			isValid = false;
		}

	}

	public boolean isValid() {
		return isValid;
	}
	
	public void addConfig(String config) {
		configNames.add(config);
	}

	/**
	 * Runs the selected action for one configuration of this project and returns its error flag.
	 */
	protected boolean execute(IManagedBuildInfo buildInfo,
			IConfiguration configuration, IProgressMonitor monitor)
			throws CoreException {

		switch (this.type) {
		case LIST:
			return printReferences(buildInfo, configuration);
		case ADD:
			return addNewReference(buildInfo, configuration);
		case REMOVE:
			return removeReference(buildInfo, configuration);
		default:
			return false;
		}
	}

	/**
	 * Reads the plain references and resolves location to a project first; any failure there
	 * returns true before anything changes. With entry ids [d1, r1] and buildConfiguration naming
	 * d1, d1 is dropped, [r1] remains, and only the CDT description is saved. With ids [d1], the
	 * entry empties, so it is removed and the plain reference goes as well.
	 */
	private boolean removeReference(IManagedBuildInfo buildInfo,
			IConfiguration configuration) {
		ReferencedProjectDescription[] referencedProjects;
		try {
			referencedProjects = ReferencedProjectDescription.getReferencedProjectDescription(project);
		} catch (CoreException e) {
			e.printStackTrace();
			return true;
		}

		// look up the project to be removed by its location
		IPath resourceLocation = Path.fromPortableString(location);
		IPath pathLocation = project.getPathVariableManager().resolvePath(
				resourceLocation);
		IProject refProject;
		try {
			refProject = WorkspaceUtil.createExistingProject(pathLocation,
					new NullProgressMonitor());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return true;
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			return true;
		} catch (InterruptedException e) {
			e.printStackTrace();
			return true;
		}
		// A missing or closed referenced project is reported by its given location, not its name.
		if ((refProject == null) || (!refProject.isAccessible())) {
			System.out.println(Messages.getString("Command.ErrorProjectNotFound", new Object[] { location }));
			
			return true;
		}
		
		// False when a single configuration is being removed; then the plain project reference and
		// the rest of the entry are kept, unless that configuration was the entry's last one.
		boolean removeFromProject = (this.buildConfiguration == null);

		ICProjectDescription mainProjectDesc = CProjectDescriptionManager
				.getInstance().getProjectDescription(project, true);

		ICProjectDescription refProjectDesc = null;
		refProjectDesc = CProjectDescriptionManager.getInstance()
					.getProjectDescription(refProject, true);

		// Without both CDT descriptions the multiple-reference step is skipped, and only
		// removeFromProject decides what happens to the plain reference.
		if ((mainProjectDesc != null) && (refProjectDesc != null)) {

			ICConfigurationDescription mainConfigDesc = mainProjectDesc
					.getConfigurationById(configuration.getId());
			List<MultipleReferenceInfo> existingInfo = mainConfigDesc
					.getMultipleReferenceInfo();
			MultipleReferenceInfo multiRefInfo = null;
			int refIdx = -1;
			// Takes the first entry whose project name matches; refIdx keeps its position for the
			// removal below.
			for (int i = 0; i < existingInfo.size(); i++) {
				MultipleReferenceInfo info = existingInfo.get(i);
				if (refProject.getName().equals(info.projectName)) {
					// info for this referenced project already exists
					multiRefInfo = info;
					refIdx = i;
					break;
				}
			}
			boolean changed = false;
			if(multiRefInfo != null) {
				if (this.buildConfiguration != null) {
					removeFromProject = false;
					// remove only this config
					String id = getConfigurationId(refProject, refProjectDesc);
					if(id == null)
						id = this.buildConfiguration;
					boolean found = false;
					// The loop breaks right after the removal; carrying on iterating the modified
					// list would throw a ConcurrentModificationException.
					for(String entry : multiRefInfo.configurationIds) {
						if(entry.equals(id)) {
							multiRefInfo.configurationIds.remove(id);
							if(multiRefInfo.configurationIds.isEmpty()) {
								existingInfo.remove(refIdx);
								removeFromProject = true;
							}
							changed = true;
							found = true;
							break;
						}
					}
					// An unknown configuration is an error, and nothing is saved.
					if(!found) {
						System.out.println(Messages.getString("Command.ErrorConfigurationNotFound", new Object[] { this.buildConfiguration }));
						return true;
					}
				}
				else {
					// no configuration given, remove the whole
					// multi-ref entry for this project
					changed = true;
					existingInfo.remove(refIdx);
				}
			}
			// Changes are written back only when made: the info goes onto the configuration
			// description, which is then persisted through setProjectDescription.
			if(changed) {
				try {
					mainConfigDesc.setMultipleReferenceInfo(existingInfo);
					CProjectDescriptionManager.getInstance()
							.setProjectDescription(this.project, mainProjectDesc);
				} catch (CoreException e) {
					e.printStackTrace();
					return true;
				}
			}
		}
		// Rebuilds the plain reference list without the removed project, matching by name, not by
		// location.
		if (removeFromProject) {
			List<ReferencedProjectDescription> newReferenceList;
			newReferenceList = new ArrayList<ReferencedProjectDescription>();

			for (ReferencedProjectDescription desc : referencedProjects) {
				// keep every reference except the one to remove
				if (!desc.getName().equals(refProject.getName())) {
					newReferenceList.add(desc);
				}
			}
			try {
				IProjectDescription mainDescription = this.project
						.getDescription();
				ReferencedProjectDescription.setReferencedProjects(mainDescription, newReferenceList
						.toArray(new ReferencedProjectDescription[0]));
				this.project.setDescription(mainDescription,
						new NullProgressMonitor());

			} catch (CoreException e) {
				e.printStackTrace();
				return true;
			}
		}
		return false;
	}

	/**
	 * With buildConfiguration set, a name match returns that configuration's id. A value that
	 * matches only an id still returns null but prints nothing, while a value matching neither
	 * prints an error. Example: with Debug having id d1, "Debug" gives d1, "d1" gives null
	 * silently, and "Foo" gives null plus a message. Without buildConfiguration, the active
	 * configuration's id is returned.
	 */
	private String getConfigurationId(IProject refProject,
			ICProjectDescription refProjectDesc) {
		String id = null;
		if(this.buildConfiguration != null) {
			// try to get an id based on name
			for(ICConfigurationDescription desc : refProjectDesc.getConfigurations()) {
				if(desc.getName().equals(this.buildConfiguration)) {
					id = desc.getId();
					break;
				}
			}
			if(id == null) {
				// config not found, check id match
				ICConfigurationDescription desc = refProjectDesc.getConfigurationById(this.buildConfiguration);
				if(desc == null) {
					//invalid configuration name
					System.out
							.println(Messages
									.getString(
											"Command.ErrorConfigurationNotFound",
											new Object[] { this.buildConfiguration }));
				}
			}
		}
		else {
			ICConfigurationDescription desc = refProjectDesc.getActiveConfiguration();
			id = desc.getId();
		}
		return id;
	}

	/**
	 * Uses the same lookup as removal, then checks the configuration, adds a plain reference if
	 * none exists, and finally makes sure the multiple-reference entry exists with the
	 * configuration id in it.
	 */
	private boolean addNewReference(IManagedBuildInfo buildInfo,
			IConfiguration configuration) {
		ReferencedProjectDescription[] referencedProjects;
		try {
			referencedProjects = ReferencedProjectDescription.getReferencedProjectDescription(project);
		} catch (CoreException e) {
			e.printStackTrace();
			return true;
		}

		IPath resourceLocation = Path.fromPortableString(location);
		IPath pathLocation = project.getPathVariableManager().resolvePath(
				resourceLocation);
		IProject refProject;
		try {
			refProject = WorkspaceUtil.createExistingProject(pathLocation,
					new NullProgressMonitor());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return true;
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			return true;
		} catch (InterruptedException e) {
			e.printStackTrace();
			return true;
		}
		if ((refProject == null) || (!refProject.isAccessible())) {
			System.out.println(Messages.getString("Command.ErrorProjectNotFound", new Object[] { location }));
			return true;
		}
		ICProjectDescription refProjectDesc = CProjectDescriptionManager
				.getInstance().getProjectDescription(refProject, true);
		// A configuration unknown to the referenced project is an error and adds no reference.
		if ((refProjectDesc != null) && (this.buildConfiguration != null)
				&& (getConfigurationId(refProject, refProjectDesc) == null)
				&& (refProjectDesc.getConfigurationById(this.buildConfiguration) == null)) {
			return true;
		}
		// The new reference stores resourceLocation, not the resolved path, so path variables in
		// the given location are kept.
		if (!contains(referencedProjects, refProject)) {
			// The array grows by one; copying first keeps the existing references in their order.
			ReferencedProjectDescription newReferences[] = new ReferencedProjectDescription[referencedProjects.length + 1];
			System.arraycopy(referencedProjects, 0, newReferences, 0,
					referencedProjects.length);
			newReferences[referencedProjects.length] = new ReferencedProjectDescription(
					refProject, URIUtil.toURI(resourceLocation));
			try {
				IProjectDescription description = project.getDescription();
				ReferencedProjectDescription.setReferencedProjects(description, newReferences);
				project.setDescription(description, new NullProgressMonitor());
			} catch (CoreException e) {
				e.printStackTrace();
				return true;
			}
		}
		
		ICProjectDescription mainProjectDesc = CProjectDescriptionManager
				.getInstance().getProjectDescription(project, true);
		// If there is no CDT description, the plain reference alone counts as success.
		if ((mainProjectDesc == null) || (refProjectDesc == null)) {
			return false;
		}
		ICConfigurationDescription mainConfigDesc = mainProjectDesc
				.getConfigurationById(configuration.getId());
		List<MultipleReferenceInfo> info = mainConfigDesc.getMultipleReferenceInfo();
		boolean changed = false;
		MultipleReferenceInfo newInfo = null;
		for(MultipleReferenceInfo ref : info) {
			if(refProject.getName().equals(ref.projectName)) {
				newInfo = ref;
				break;
			}
		}
		// A new entry starts with an empty id list; it stays empty when no configuration was
		// given.
		if(newInfo == null) {
			newInfo = new MultipleReferenceInfo(refProject.getName(),new ArrayList<String>());
			info.add(newInfo);
			changed = true;
		}
		String updateId = getConfigurationId(refProject, refProjectDesc);
		
		// An id is added only when a configuration was given and resolved to an id, and it is
		// skipped if the entry already holds it.
		if((updateId != null) && (this.buildConfiguration != null)) {
			// only update if there was a config specified
			boolean found = false;
			for(String id : newInfo.configurationIds) {
				if(id.equals(updateId)) {
					found = true;
					break;
				}
			}
			if(!found) {
				// leave the list empty if the config name was null
				// this will allow switching between active configs
				newInfo.configurationIds.add(updateId);				
				changed = true;
			}
		}
		if(changed) {
			mainConfigDesc.setMultipleReferenceInfo(info);
			try {
				CProjectDescriptionManager.getInstance().setProjectDescription(project, mainProjectDesc);
			} catch (CoreException e) {
				e.printStackTrace();
				return true;
			}
		}

		return false;
	}

	/**
	 * References are compared by project name only.
	 */
	private boolean contains(ReferencedProjectDescription[] referencedProjects,
			IProject refProject) {
		for (ReferencedProjectDescription desc : referencedProjects) {
			if (desc.getName().equals(refProject.getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The project comes from buildInfo's owner, not from the project field. Plain references are
	 * put into a name-to-location map, and each one printed with its multiple-reference entry is
	 * taken out of the map, so the final loop prints only the references that have no entry.
	 */
	private boolean printReferences(IManagedBuildInfo buildInfo,
			IConfiguration configuration) {
		IProject project = buildInfo.getManagedProject().getOwner()
				.getProject();
		ReferencedProjectDescription[] referencedProjects;
		try {
			referencedProjects = ReferencedProjectDescription.getReferencedProjectDescription(project);
		} catch (CoreException e) {
			e.printStackTrace();
			return true;
		}

		HashMap<String, String> refProjectMap = new HashMap<String, String>();
		for (ReferencedProjectDescription desc : referencedProjects) {
			URI locationURI = desc.getLocationURI();
			// A reference without a location URI maps to null.
			refProjectMap.put(desc.getName(),
					(locationURI != null) ? URIUtil.toPath(locationURI)
							.toPortableString() : null);
		}

		ICProjectDescription mainProjectDesc = CProjectDescriptionManager
				.getInstance().getProjectDescription(project, true);

		if (mainProjectDesc != null) {
			ICConfigurationDescription configDesc = mainProjectDesc
					.getConfigurationById(configuration.getId());
			List<MultipleReferenceInfo> multiRefInfo = configDesc.getMultipleReferenceInfo();

			System.out
					.println(Messages.getString("Command.PrintReferences", //$NON-NLS-1$
							new Object[] { project.getName(), configuration.getName() }));
			for (MultipleReferenceInfo info : multiRefInfo) {
				String path = info.projectName;
				// path starts as the project name and is replaced by the plain reference's
				// location when one with the same name exists.
				for (ReferencedProjectDescription desc : referencedProjects) {
					// Handle the case where the reference is by name rather
					// than location
					// display a nicer location for the reference
					if (desc.getName().equals(info.projectName)) {
						path = refProjectMap.get(info.projectName);
						refProjectMap.remove(info.projectName);
					}
				}
				// Get the actual ICConfigurationDescription objects from
				// multiRefs
				ICProjectDescription refProjectDesc = null;
				IProject iProject = project.getWorkspace().getRoot()
						.getProject(info.projectName);
				// The referenced project's configurations can be named only when it is open;
				// otherwise the raw ids are printed in parentheses.
				if (iProject.isAccessible()) {
					refProjectDesc = CProjectDescriptionManager.getInstance()
							.getProjectDescription(iProject, true);
				}
				System.out.print("\t" + info.projectName + " (" + path //$NON-NLS-1$
						+ ")\t"); //$NON-NLS-1$
				if(info.configurationIds.size() != 0) {
					// first becomes true after the first id, so a comma goes before every id
					// except the first. For ids [d1, r1], where only d1 is known as Debug, the
					// output is "Debug, (r1)".
					boolean first = false;
					for (String configId : info.configurationIds) {
						if(first)
							System.out.print(", "); //$NON-NLS-1$
						first = true;
						String nameToPrint = null;
						ICConfigurationDescription refConfigDesc = null;
						if(refProjectDesc != null) {
							refConfigDesc = refProjectDesc.getConfigurationById(configId);
						}
						
						if(refConfigDesc != null) {
							nameToPrint = refConfigDesc.getName();
							
						}
						else {
							nameToPrint = "(" + configId + ")";
						}
						System.out.print(nameToPrint);
					}
				}
				else {
					System.out.println("[Active]");
				}
				System.out.println(""); //$NON-NLS-1$
			}
		}

		// the following references are not part of the multi ref info
		// so we list them as well separately
		for (Map.Entry<String, String> entry : refProjectMap.entrySet()) {
			System.out.println("\t" + entry.getKey() + " (" //$NON-NLS-1$ //$NON-NLS-2$
					+ entry.getValue() + ")\t"); //$NON-NLS-1$

		}

		return false;
	}
	/**
	 * Resolves the project, then requires managed build info. Each configuration name is matched
	 * against the managed project's configurations: an unknown name is reported and counted as an
	 * error, but the loop goes on. A CoreException is counted as an error without being printed.
	 */
	public boolean execute(IProgressMonitor monitor) throws CoreException {
		boolean hasError = false;
		resolve(monitor);
		if(!isValid) {
			// invalid project location or name
			return true;
		}
		IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project,
				true);

		if ((buildInfo == null) || (buildInfo.getManagedProject() == null)) {
			// no build info, or project is unmanaged
			System.out
					.println(Messages.getString("Command.BuildingProjectWOConfig", //$NON-NLS-1$
							new Object[] { project.getName() }));
			return true;
		}
		// The names are added to configNames itself, so the list is filled only when no -config
		// was given.
		if(configNames.isEmpty()) {
			if(this.allConfigs) {
				// walk through all configurations
				for(IConfiguration config : buildInfo.getManagedProject().getConfigurations()) {
					this.configNames.add(config.getName());
				}
			}
			else {
				// only the default configuration
				this.configNames.add(buildInfo.getDefaultConfiguration().getName());
			}
				
		}
		for (String configName : this.configNames) {

			try {
				
				IConfiguration buildConfig = null;
				// check if there is a build configuration specified for modifying the referenced
				// project list

				IConfiguration[] configurations = buildInfo.getManagedProject().getConfigurations();
				for (IConfiguration config : configurations) {
					if (config.getName().equals(configName)) {
						buildConfig = config;
						break;
					}
				}
				if (buildConfig == null) {
					// a configuration name was specified but could not be found
					System.out.println(Messages.getString("Command.ErrorProjectNoConfig", new Object[] { project.getName(), configName }));
					hasError |= true;
				} else {
					// OR-ing the results lets one failing configuration mark an error without
					// stopping the others.
					hasError |= execute(buildInfo, buildConfig, monitor);
				}
				

			} catch (CoreException e) {
				hasError= true;
			}
		}

		return hasError;
	}

}
