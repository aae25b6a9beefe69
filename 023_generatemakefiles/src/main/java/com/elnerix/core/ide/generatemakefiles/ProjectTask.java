package com.elnerix.core.ide.generatemakefiles;

import com.elnerix.core.ide.util.WorkspaceUtil;

import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * A class to contain information about the project's build configurations.
 */
class ProjectTask {
	Path projectPath = null;
	IProject project = null;
	boolean verbose = false;
	boolean isValid = false;
	boolean buildAll = false;
	LinkedList<String> configNames = new LinkedList<String>();

	/**
	 * Creates a new ProjectTask on an invalid project.
	 * To be considered valid it needs to be resolved.
	 */
	public ProjectTask(String project, boolean verbose) {
		// Not valid until resolve() succeeds; project stays null until then.
		this.projectPath = new Path(project);
		this.verbose = verbose;
	}

	/**
	 * Creates a new ProjectTask on a valid project.
	 */
	public ProjectTask(IProject project, boolean verbose) {
		this.isValid = true;
		this.project = project;
		this.verbose = verbose;
	}

	/**
	 * Adds a build configuration for this project.
	 */
	public void addConfig(String config) {
		configNames.add(config);
	}

	/**
	 * Attempts to create an IProject at the given location.
	 * Validates the project if successful.
	 */
	public void resolve(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		// Resolving takes one unit of the caller's monitor. Only a missing project is handled
		// here; other exceptions reach the caller.
		try {
			//Attempt to create the project that should already be on the disk
			project = WorkspaceUtil.createExistingProject(projectPath, new SubProgressMonitor(monitor, 1));

			//If project is now created, it should be valid. Otherwise, not valid
			isValid = (project != null && project.exists()) ? true : false;
			if (verbose) {
				System.out.println(
						new StringBuilder()
						.append("Project \"") //$NON-NLS-1$
						.append((project != null) ? project.getName() : projectPath.lastSegment())
						.append("\" imported.  IProject.exist(): ") //$NON-NLS-1$
						.append(isValid).toString()
				);
			}
		} catch (FileNotFoundException ex) {
			System.out.println(Messages.getString("Command.NoProjectWasFound", new Object[] { projectPath.toString() })); //$NON-NLS-1$
			isValid = false;
		}
	}

	/**
	 * Returns true if this ProjectTask is valid.
	 * A ProjectTask is valid if the resolve() method successfully created an IProject and 
	 * the IProject .exist(). A ProjectTask created from an IProject is by default valid.
	 */
	public boolean isValid() {
		return isValid;
	}

	/**
	 * Generates the makefiles for a single build configuration of this project.
	 * @param monitor A progress monitor.
	 * @param configName the configuration name, or null to use the default configuration.
	 * @return true if an error occurred.
	 * @throws CoreException 
	 */
	protected boolean generateMakefiles(IProgressMonitor monitor, String configName) throws CoreException {
		// For an unmanaged project configName stays null and is printed as such.
		if (configName == null) {
			//no configuration given, use the default one of a managed project
			IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project, true);
			if (buildInfo != null && buildInfo.getManagedProject() != null) {
				configName = buildInfo.getDefaultConfiguration().getName();
			}
		}

		System.out.println(Messages.getString(
				"Command.BuildingProjectWithConfig", new Object[] { project.getName(), configName} )); //$NON-NLS-1$
		// The generator gets only the project, so the configuration used is whichever one the
		// caller selected on the build info beforehand.
		IStatus status = ((new GenerateMakefilesBuilder()).generateMakefiles(project));

		if (!status.isOK())
		{
			System.out.println(status.getMessage());
		}
		else
		{
			System.out.println(Messages.getString(
					"Command.Success", new Object[] { project.getName(), configName} )); //$NON-NLS-1$
		}
		// True means failure, matching the OR accumulation in generateMakeFiles.
		return !status.isOK();
	}

	/**
	 * Generates the makefiles of this project.
	 * Either for the build configurations specified by the args, for all
	 * build configurations, or for the default build configuration.
	 * @return true if an error occurred, false otherwise.
	 */
	public boolean generateMakeFiles(IProgressMonitor monitor) {
		boolean hasErrors = false;

		if (verbose)
		{
			System.out.println("Generating Makefiles for Project \"" + project.getName() + "" + "\" ...");
		}
		//build only the specified configurations, or build all if no configurations were specified
		if (!configNames.isEmpty()) {
			//build the specified build configuration
			for (String configName : configNames) {
				try {
					IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project, true);
					if (buildInfo != null && buildInfo.getManagedProject() != null) {
						//managed project
						IConfiguration[] configurations = buildInfo.getManagedProject().getConfigurations();
						boolean isValidConfiguration = false;

						for (IConfiguration config : configurations) {
							// Names must match exactly, case included; the first match wins.
							if (config.getName().equals(configName)) {
								//select config
								buildInfo.setDefaultConfiguration(config);
								buildInfo.setSelectedConfiguration(config);
								isValidConfiguration = true;
								break;
							}
						}

						// An unknown name marks an error, but the remaining names are still
						// processed.
						if(isValidConfiguration == false) {
							System.out.println(Messages.getString(
									"Command.ErrorProjectNoConfig", new Object[] { project.getName(), configName} )); //$NON-NLS-1$
							hasErrors = true;	
							continue;
						}
						
						hasErrors |= generateMakefiles(monitor, configName);
					} else {
						//unmanaged project
						System.out.println(Messages.getString(
								"Command.IsNotAManagedMakeProject", new Object[] { project.getName() } )); //$NON-NLS-1$
						// Each requested name on an unmanaged project counts as a separate error.
						hasErrors = true;
					}
				} catch (CoreException ex) {
					// A failure for one name does not stop the others.
					hasErrors = true;
				}
			}
		} else {
			//build all build configurations
			try {
				if (buildAll) {
					if (verbose)
						System.out.println("Generating Makefiles for all build configurations ...");

					IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project, true);
					// With buildAll on an unmanaged project nothing is generated and an error is
					// reported.
					if (buildInfo != null && buildInfo.getManagedProject() != null) {
						IConfiguration[] configurations = buildInfo.getManagedProject().getConfigurations();
						//build each configuration
						for (IConfiguration config : configurations) {
							// Both the default and the selected configuration are set before each
							// call because the generator receives only the project.
							buildInfo.setDefaultConfiguration(config);
							buildInfo.setSelectedConfiguration(config);
							hasErrors |= generateMakefiles(monitor, config.getName());
						}
					} else {
						System.out.println(Messages.getString(
								"Command.IsNotAManagedMakeProject", new Object[] { project.getName() } )); //$NON-NLS-1$
						hasErrors = true;
					}
				} else {
					//build last build configuration
					hasErrors |= generateMakefiles(monitor, null);
				}
			} catch (CoreException ex) {
				//build failed
				hasErrors = true;
			}
		}

		// One failing configuration marks the whole project as failed.
		return hasErrors;
	}

}
