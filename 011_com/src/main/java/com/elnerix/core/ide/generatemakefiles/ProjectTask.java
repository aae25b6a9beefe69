/*
 * Holds one project to process and the configurations requested for it, and generates that
 * project's makefiles. A task built from a path starts invalid until resolve imports the project
 * through WorkspaceUtil, while one built from an IProject is valid at once. generateMakeFiles
 * chooses the configurations: each name given by -config, every configuration when -allConfigs was
 * set, or else the default. For each one it makes that configuration default and selected, then
 * calls the per-configuration generateMakefiles, and it ORs every failure into one flag where true
 * means error.
 */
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

class ProjectTask {
	Path projectPath = null;
	IProject project = null;
	boolean verbose = false;
	/**
	 * Stays false for path-based tasks until resolve succeeds. Arguments.isValid fails the whole
	 * run when any task is false.
	 */
	boolean isValid = false;
	/**
	 * Set by -allConfigs, but ignored when configNames is non-empty because that branch is checked
	 * first.
	 */
	boolean buildAll = false;
	LinkedList<String> configNames = new LinkedList<String>(); 

	public ProjectTask(String pathStr, boolean verbose) {
		super();
		this.projectPath = new Path(pathStr);
		this.verbose = verbose;
	}
	
	public ProjectTask(IProject project, boolean verbose) { 
		super();
		this.isValid = true;
		this.project = project;
		this.verbose = verbose;
	}

	public void addConfig(String configName) {
		configNames.add(configName);
	}

	public void resolve(IProgressMonitor pm) throws InvocationTargetException, InterruptedException {
		try {
			project = WorkspaceUtil.createExistingProject(projectPath, new SubProgressMonitor (pm, 1));
			// The task is valid only if the import returned a project that exists. With a null
			// result, the message prints the path's last segment instead of a name.
			isValid = (project != null && project.exists());
			if (verbose) {
				System.out.println("Project \"" + (project != null ? project.getName() : projectPath.lastSegment()) + 
						"\" imported.  IProject.exist(): " + isValid);
			}
		} catch (FileNotFoundException fnfe) {
			// Report the missing project without a stack trace
			System.out.println(Messages.getString("Command.NoProjectWasFound", 
					new Object[]{projectPath.toString()}));
			isValid = false;
		}
		
	}

	public boolean isValid() {
		return isValid;
	}
	
	/**
	 * configName only labels the printed messages, because GenerateMakefilesBuilder always uses
	 * the project's current default configuration. Callers therefore set that configuration first.
	 * Returns true on failure.
	 */
	protected boolean generateMakefiles(IProgressMonitor pm, String configName) throws CoreException {
		boolean isErrored;
		if (configName == null) {
			IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project, true);
			if (info != null && info.getManagedProject() != null) {
				// With no name given, the default configuration's name is used for the messages.
				// It stays null for a project without a managed project.
				configName = info.getDefaultConfiguration().getName();
			}
		}
		System.out.println(Messages.getString("Command.BuildingProjectWithConfig", new Object[]{project.getName(), configName}));
		IStatus stat = new GenerateMakefilesBuilder().generateMakefiles(project);
		if (!stat.isOK()) {
			String msg = stat.getMessage();
			// A null or empty status message falls back to the status's string form.
			if (msg == null || msg.isEmpty()) {msg = stat.toString();}
			System.out.println(msg);
		} else {
			System.out.println(Messages.getString("Command.Success", new Object[]{project.getName(), configName}));
		}
		isErrored = !stat.isOK();
		return isErrored;
	}

	public boolean generateMakeFiles(IProgressMonitor pm) {
		boolean isErrored = false;
		if (verbose) {
			// '-verbose' was enabled from the command line
			System.out.println("Generating Makefiles for Project \"" + project.getName()+"\" ...");
		}
		if (!configNames.isEmpty()) {
			for (String configName : configNames) {
				try {
					// '-config config1' or '-config config1 ... -config configN' was
					//   specified from the command line for this particular project
					IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project, true);
					if (info != null && info.getManagedProject() != null) {
						IConfiguration[] configs = info.getManagedProject().getConfigurations();
						boolean found = false;
						for (IConfiguration cfg : configs) {
							if (cfg.getName().equals(configName)) {
								// Making the requested configuration the default is what makes the
								// generator build for it.
								info.setDefaultConfiguration(cfg);
								info.setSelectedConfiguration(cfg);
								found = true;
								break;
							}
						}
						if (!found) {
							System.out.println(Messages.getString("Command.ErrorProjectNoConfig", 
									new Object[]{project.getName(), configName}));
							// An unknown name counts as an error, but the remaining names are
							// still tried.
							isErrored = true;
						} else {
							isErrored |= generateMakefiles(pm, configName);
						}
					} else {
						System.out.println(Messages.getString("Command.IsNotAManagedMakeProject", 
								new Object[]{project.getName()}));
						isErrored = true;
					}
				} catch (CoreException x) {
					// The try sits inside the loop, so an exception fails only this name and the
					// loop goes on.
					isErrored = true;
				}
			}
		} else {
			try {
				if (buildAll) {
					// '-allConfigs' was enabled from the command line
					if (verbose) {
						System.out.println("Generating Makefiles for all build configurations ...");
					}
					
					IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project, true);
					// For a project that is not a managed-make project, nothing is generated and
					// an error is reported.
					if (info != null && info.getManagedProject() != null) {
						IConfiguration[] configs = info.getManagedProject().getConfigurations();
						for (IConfiguration cfg : configs) {
							// Each configuration in turn becomes the default before generation, so
							// all of them are covered.
							info.setDefaultConfiguration(cfg);
							info.setSelectedConfiguration(cfg);
							isErrored |= generateMakefiles(pm, cfg.getName());
						}
					} else {
						System.out.println(Messages.getString("Command.IsNotAManagedMakeProject", 
								new Object[]{project.getName()}));
						isErrored = true;
					}
				} else {
					// With neither -config nor -allConfigs, only the project's default
					// configuration is generated.
					isErrored |= generateMakefiles(pm, null);
				}
			} catch (CoreException x) {
				isErrored = true;
			}
		}
		return isErrored;
	}
	
}
