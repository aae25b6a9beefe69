/*
 * Holds one project to build and its options, and reports whether building it hit errors. A
 * project given as a path must be resolved through resolve before use, while one given as an
 * IProject is valid at once. build picks which configurations to build: each named one, all of
 * them when buildAll is set, or else the active one. Each pass runs buildOnce, which does an
 * optional clean, then an incremental or full build, prints problem markers, and checks them for
 * errors.
 */
package com.elnerix.core.ide.autobuild;

import com.elnerix.core.ide.util.WorkspaceUtil;

import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubProgressMonitor;

class BuildProject {

	Path projectPath = null;
	IProject project = null;
	boolean buildClean = false;
	boolean verbose = false;
	boolean buildInc = false;
	/**
	 * Set from outside; it is only consulted when no configuration names were added.
	 */
	public boolean buildAll = false;
	boolean isValid = false;
	/**
	 * Names are kept in insertion order and duplicates are not removed, so a name added twice is
	 * built twice.
	 */
	LinkedList<String> configNames = new LinkedList<String>();

	/**
	 * This constructor leaves project null and isValid false until resolve succeeds.
	 */
	public BuildProject(String projArg, boolean buildClean, boolean buildInc, boolean verbose) {
		projectPath = new Path(projArg);
		this.buildClean = buildClean;
		this.buildInc = buildInc;
		this.verbose = verbose;
	}

	/**
	 * Process the specified project.
	 */
	public BuildProject(IProject project, boolean buildClean, boolean buildInc, boolean verbose) {
		this.buildClean = buildClean;
		this.buildInc = buildInc;
		isValid = true;
		this.project = project;
		this.verbose = verbose;
	}

	public void addConfig(String configName) {
		configNames.add(configName);
	}

	/**
	 * The resolution takes one unit of the caller's monitor. The project counts as valid only if
	 * it is non-null and exists. A FileNotFoundException prints a message and marks it invalid.
	 */
	public void resolve(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

		try {
			project = WorkspaceUtil
					.createExistingProject(projectPath,
							new SubProgressMonitor(monitor, 1));
			isValid = project != null && project.exists();

			if (verbose) {
				// When resolution returned null, the last segment of the path stands in for the
				// project name in the message.
				System.out
						.println("Project \""
								+ ((project != null) ? project.getName()
										: projectPath.lastSegment())
								+ "\" imported.  IProject.exist(): " //$NON-NLS-1$
								+ isValid);
			}
		}
		catch (FileNotFoundException e) {
			System.out.println(Messages.getString(
					"AutoBuildApp.NoProjectWasFound", //$NON-NLS-1$
					new Object[] { projectPath.toString() }));
			isValid = false;
		}

	}

	public void setClean() {
		buildClean = true;
	}

	public boolean isValid() {
		return isValid;
	}

	/**
	 * Perform build based on the options established for the build (clean,
	 * incremental, etc.)
	 * 
	 * @param configName
	 *            The name of the configuration to be built. May be null.
	 * @param monitor
	 *            A progress monitor to display the build progress
	 * @return Whether the build encountered errors
	 * @throws CoreException
	 */
	protected boolean buildOnce(IProgressMonitor monitor, String configName) throws CoreException {

		// The build requires project to be set, since its name is read first.
		if(configName != null){
			System.out.println(Messages.getString("AutoBuildApp.BuildingProjectWithConfig", //$NON-NLS-1$
					new Object[]{project.getName(), configName}));
		} else {
			System.out.println(Messages.getString("AutoBuildApp.BuildingProjectWOConfig", //$NON-NLS-1$
					new Object[]{project.getName()}));
		}
		// The clean runs before the main build so the following full or incremental build starts
		// from cleaned output.
		if (buildClean)
			project.build(IncrementalProjectBuilder.CLEAN_BUILD, monitor);
		project.build(buildInc ? IncrementalProjectBuilder.INCREMENTAL_BUILD
				: IncrementalProjectBuilder.FULL_BUILD, monitor);
		// Markers are printed and then checked after both builds, so they reflect the final state.
		reportErrorsAndWarnings();
		return verifyErrors(configName);
	}

	/**
	 * Returns true if any configuration failed, was missing, or the project is not a managed build
	 * project.
	 */
	public boolean build(IProgressMonitor monitor) {
		boolean retValue = false;

		if (verbose) {
			System.out.println("Building Project \"" + project.getName() //$NON-NLS-1$
					+ "\" ..."); //$NON-NLS-1$
		}

		// If configurations were specified on the command line, attempt to build each
		if (!configNames.isEmpty()) {
			for (String config : configNames) {
				try {
					// Passing true asks CDT to force-load the build info, and the lookup is
					// repeated for each named configuration.
					IManagedBuildInfo managedBuildInfo = ManagedBuildManager
							.getBuildInfo(project, true);
					if (managedBuildInfo != null
							&& managedBuildInfo.getManagedProject() != null) {
						boolean configFound = false;
						IConfiguration foundConfig = null;
						// Find the configuration and set it as the active
						// configuration
						for (IConfiguration projectConfig : managedBuildInfo
								.getManagedProject().getConfigurations()) {
							// Names are matched exactly, and the first match becomes both the
							// default and the selected configuration before it is built.
							if (projectConfig.getName().equals(config)) {
								foundConfig = projectConfig;
								managedBuildInfo
										.setDefaultConfiguration(foundConfig);
								managedBuildInfo
										.setSelectedConfiguration(foundConfig);
								configFound = true;
								break;
							}
						}

						if (!configFound) {
							System.out.println(Messages.getString(
									"AutoBuildApp.ErrorProjectNoConfig", //$NON-NLS-1$
									new Object[] { project.getName(),
											config }));
							// A missing configuration counts as an error, but the loop still goes
							// on to the other names.
							retValue = true;
						} else
							retValue |= buildOnce(monitor, config);

					} else {
						System.out.println(Messages.getString(
								"AutoBuildApp.IsNotAManagedMakeProject", //$NON-NLS-1$
								new Object[] { project.getName() }));
						retValue = true;
					}

				} catch (CoreException e) {
					// A CoreException marks only this configuration as failed, and the loop
					// carries on.
					retValue = true;
				}
			}
			// With names given, the buildAll and default paths are never reached.
			return retValue;
		}

		/*
		 * If configuration was not specified on the command line, attempt to
		 * build the default
		 */
		try {
			// build all configurations
			if (buildAll) {
				IManagedBuildInfo managedBuildInfo = ManagedBuildManager
						.getBuildInfo(project, true);
				if (managedBuildInfo != null
						&& managedBuildInfo.getManagedProject() != null) {
					for (IConfiguration projectConfig : managedBuildInfo
							.getManagedProject().getConfigurations()) {
						// Each configuration is made active in turn, so after the loop the last
						// configuration stays active. For configurations A and B, A is built
						// first, then B, and B remains selected.
						managedBuildInfo.setDefaultConfiguration(projectConfig);
						managedBuildInfo.setSelectedConfiguration(projectConfig);
						retValue |= buildOnce(monitor, projectConfig.getName());

					}
					return retValue;
				}
				// This is reached only when buildAll is set but the project has no managed build
				// info.
				System.out.println(Messages.getString(
						"AutoBuildApp.IsNotAManagedMakeProject", //$NON-NLS-1$
						new Object[] { project.getName() }));
				retValue = true;
				// build the default/active configuration
			} else {
				// Passing null builds whatever configuration is currently active and gives the
				// messages without a configuration name.
				retValue |= buildOnce(monitor, null);
			}
		} catch (CoreException e) {
			retValue = true;
		}
		return retValue;
	}

	/**
	 * This simply reports out the errors and warnings.
	 */
	public void reportErrorsAndWarnings() {
		try {
			// This covers problem markers and their subtypes on the project and all its members.
			IMarker[] markers = project.findMarkers(
					IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
			if (markers != null) {
				for (IMarker marker : markers) {
					// Error severity is checked first, then warning, so info markers are not
					// printed.
					if (((Integer) marker.getAttribute(IMarker.SEVERITY))
							.intValue() >= IMarker.SEVERITY_ERROR) {
						System.out.println(getMarkerString(marker));
					} else if (((Integer) marker
							.getAttribute(IMarker.SEVERITY)).intValue() >= IMarker.SEVERITY_WARNING) {
						System.out.println(getMarkerString(marker));
					}
				}
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	private String getMarkerString(IMarker marker) throws CoreException {
		StringBuilder returnBuffer = new StringBuilder();
		// A missing line number becomes 0 and a missing message becomes an empty string.
		Object[] args = {
				marker.getResource().getLocation().toString(),
				marker.getAttribute(IMarker.LINE_NUMBER, 0),
				marker.getAttribute(IMarker.MESSAGE, "") }; //$NON-NLS-1$

		// Only error and warning severities add text, so any other severity gives an empty string.
		switch (((Integer) marker.getAttribute(IMarker.SEVERITY)).intValue()) {
		case IMarker.SEVERITY_ERROR:
			returnBuffer.append(Messages.getString(
					"AutoBuildApp.Error", args)); //$NON-NLS-1$
			break;
		case IMarker.SEVERITY_WARNING:
			returnBuffer.append(Messages.getString(
					"AutoBuildApp.Warning", args)); //$NON-NLS-1$
			break;
		}

		return returnBuffer.toString();
	}

	public boolean verifyErrors(String configName) {
		try {
			IMarker[] markers = project.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
			// The CDT problem marker type is searched, without subtypes, only when the generic
			// search gave no array.
			if (markers == null) {
				// Fall back to CDT problem markers
				markers = project.findMarkers("org.eclipse.cdt.core.problem" //$NON-NLS-1$
						, false, IResource.DEPTH_INFINITE);
			}

			if (markers != null) {
				for (IMarker marker : markers) {
					// The first error-severity marker prints the failure message and ends the
					// method with true. Warnings alone still lead to the success message and
					// false.
					if (((Integer) marker.getAttribute(IMarker.SEVERITY))
							.intValue() >= IMarker.SEVERITY_ERROR) {
						if (configName != null) {
						System.out.println(Messages.getString(
								"AutoBuildApp.BuildFailedForProjectWConfig",
								new Object[] {project.getName(), configName}));
						} else {
							System.out.println(Messages.getString(
									"AutoBuildApp.BuildFailedForProjectWOConfig",
									new Object[] {project.getName()}));
						}
						return true;
					}
				}
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}

		if(configName != null){
			System.out.println(Messages.getString("AutoBuildApp.BuildSucceededForProjectWConfig", //$NON-NLS-1$
					new Object[]{project.getName(), configName}));
		} else {
			System.out.println(Messages.getString("AutoBuildApp.BuildSucceededForProjectWOConfig", //$NON-NLS-1$
					new Object[]{project.getName()}));
		}
		return false;
	}

	public void setInc() {
		buildInc = true;
	}
}
