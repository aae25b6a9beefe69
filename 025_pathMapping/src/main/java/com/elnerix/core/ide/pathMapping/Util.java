package com.elnerix.core.ide.pathMapping;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.cdt.core.model.IBinary;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.macros.BuildMacroException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IPersistableSourceLocator;
import org.eclipse.debug.core.sourcelookup.IPersistableSourceLocator2;
import org.eclipse.debug.core.sourcelookup.ISourceLookupDirector;

public class Util {
	final static String TYPE_CW_LAUNCH = "com.elnerix.cdt.launch.cw";

	private static final String ORG_ECLIPSE_CDT_LAUNCH_PROGRAM_NAME = "org.eclipse.cdt.launch.PROGRAM_NAME";
	private static final String ORG_ECLIPSE_CDT_LAUNCH_PROJECT_ATTR = "org.eclipse.cdt.launch.PROJECT_ATTR";

	/**
	 * Returns a list of launch configurations that "match" a given binary file
	 * in a build project.
	 * <p>
	 * A binary in a build project normally corresponds to a single build
	 * configuration and a number of launch configurations set up to launch or
	 * debug that binary.
	 * 
	 * @param binFile
	 *            Executable file in the build project
	 * @return list of matching launch configurations
	 */
	public static ILaunchConfiguration[] getLaunchConfigurationsFor(IBinary binFile) {
		List<ILaunchConfiguration> configs = new LinkedList<ILaunchConfiguration>();

		// A binary with no workspace resource yields an empty array.
		if (binFile.getResource() != null) {
			IProject project = binFile.getResource().getProject();
			IPath projRelativePath = binFile.getResource().getProjectRelativePath();
			IPath fullPath = binFile.getResource().getFullPath();

			IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project, true);
			if (buildInfo != null) {
				IConfiguration[] configs2 = buildInfo.getManagedProject().getConfigurations();
				for (IConfiguration bld : configs2) {

					// look by the first segment (configuration name)
					if (projRelativePath.segment(0).equals(bld.getName())) {
						configs.addAll(Arrays.asList(getLaunchConfigurationsFor(bld)));
					}

					// look by output path
					if (configs.size() == 0 && getConfigurationOutputPath(bld).equals(fullPath)) {
						configs.addAll(Arrays.asList(getLaunchConfigurationsFor(bld)));
					}
				}
			}

			// Fallback when no build configuration matched: every launch configuration whose
			// project equals the binary's project is returned, whatever its type or program.
			if (configs.size() == 0) {
				try {
					for (ILaunchConfiguration launch : DebugPlugin.getDefault().getLaunchManager()
							.getLaunchConfigurations()) {
						IProject prj = getProject(launch);
						if (prj != null && project.equals(prj)) {
							configs.add(launch);
						}
					}
				} catch (CoreException e) {
					// ignore
				}
			}
		}

		return configs.toArray(new ILaunchConfiguration[0]);
	}

	/**
	 * Returns project in a launch configuration, if any
	 * 
	 * @param config
	 * @return the project, or null
	 */
	public static IProject getProject(ILaunchConfiguration config) {
		try {
			// Only launch types whose identifier starts with TYPE_CW_LAUNCH are asked for the
			// project attribute. An empty attribute falls through to the project of the stored
			// launch file.
			if (config.getType().getIdentifier().startsWith(TYPE_CW_LAUNCH)) {
				String projectName = config.getAttribute(ORG_ECLIPSE_CDT_LAUNCH_PROJECT_ATTR, "");
				if (projectName.length() > 0) {
					return ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
				}
			}

			// Launch configurations stored in workspace metadata have no file, so they give null
			// here.
			IFile file = config.getFile();
			if (file == null) {
				return null;
			}
			return file.getProject();
		} catch (CoreException e) {
			return null;
		}
	}

	/**
	 * Returns a list of launch configurations that "match" a given build
	 * configuration.
	 * <p>
	 * A build configuration normally has the binary file that it's building and
	 * a number of launch configurations set up to launch or debug that binary.
	 * 
	 * @param bld
	 *            managed build configuration
	 * @return list of matching launch configurations
	 */
	public static ILaunchConfiguration[] getLaunchConfigurationsFor(IConfiguration bld) {
		IPath output = getConfigurationOutputPath(bld);
		List<ILaunchConfiguration> configs = new LinkedList<ILaunchConfiguration>();

		ILaunchManager mgr = DebugPlugin.getDefault().getLaunchManager();
		try {
			for (ILaunchConfiguration conf : mgr.getLaunchConfigurations()) {
				try {

				// TODO handle other types
				if (conf.getType().getIdentifier().startsWith(TYPE_CW_LAUNCH)) {
					String programName = conf.getAttribute(ORG_ECLIPSE_CDT_LAUNCH_PROGRAM_NAME, "");
					if (programName.length() > 0) {
						Path programPath = new Path(programName);

						IProject project = getProject(conf);
						// Launches of other projects are skipped, so a program path is resolved
						// against the owning project only.
						if (project == null || !bld.getManagedProject().getOwner().equals(project)) {
							continue;
						}

						IFile file = project.getFile(programPath);
						if (file != null) {
							IPath relativePath = file.getProjectRelativePath();
							if (output.equals(relativePath)) {
								configs.add(conf);
							} else {
								// look into the configuration's folder
								IPath bldPath = project.getFolder(bld.getName()).getProjectRelativePath();
								// Any program inside the folder named after the build
								// configuration matches. For example, "Debug/app.elf" matches
								// configuration "Debug" even if the artifact is named differently.
								if (bldPath.isPrefixOf(relativePath)) {
									configs.add(conf);
								}
							}
						}
					}
				}
				} catch (CoreException e) {
					// skip this launch configuration and continue with the others
				}
			}
		} catch (CoreException e) {
			// ignore
		}

		return configs.toArray(new ILaunchConfiguration[0]);
	}

	/**
	 * Returns a build configuration that "matches" a given launch
	 * configuration, for example by looking for the path to the binary file
	 * that's shared between build configuration and launch configuration.
	 * <p>
	 * TODO handle explicitly-specified sub-projects
	 * 
	 * @param config
	 *            launch configuration
	 * @return matching build configuration
	 */
	public static IConfiguration getBuildConfigurationsFor(ILaunchConfiguration config) {
		IFile file = config.getFile();
		IProject project = (file == null) ? getProject(config) : file.getProject();

		if (project != null) {
			try {
				ILaunchConfigurationType type = config.getType();
				if (type == null || !type.getIdentifier().startsWith(TYPE_CW_LAUNCH)) {
					return null;
				}

				String programPathStr = config.getAttribute(ORG_ECLIPSE_CDT_LAUNCH_PROGRAM_NAME, "");
				IPath programPath = new Path(programPathStr);
				// An empty program name gives zero segments. Returning here also keeps segment(0)
				// below from being null.
				if (programPath.segmentCount() <= 0) {
					return null;
				}

				IManagedBuildInfo binfo = ManagedBuildManager.getBuildInfo(project, true);
				if (binfo != null && binfo.getManagedProject() != null) {
					IConfiguration[] configs = binfo.getManagedProject().getConfigurations();

					// first check for explicitly set program name
					for (IConfiguration bld : configs) {
						IPath path = getConfigurationOutputPath(bld);
						if (path != null && path.equals(programPath)) {
							return bld;
						}
					}

					// check for default program name which is <config-name>/<app
					// name>
					for (IConfiguration bld : configs) {
						if (programPath.segment(0).equals(bld.getName())) {
							return bld;
						}
					}
				}
			} catch (CoreException e) {
				// ignore
			}
		}

		return null;
	}

	/**
	 * Returns the output file path, corresponding to the build artifact, for a
	 * build configuration.
	 * 
	 * @param config
	 *            build configuration
	 * @return path to the output file, relative to project
	 */
	static IPath getConfigurationOutputPath(IConfiguration config) {
		String artifact = config.getArtifactName();
		String ext = config.getArtifactExtension();
		if (ext.length() > 0) {
			// With artifact "app", extension "elf" and an empty prefix, this gives "app.elf". With
			// prefix "lib" and extension "a", "foo" gives "libfoo.a".
			artifact = config.getOutputPrefix(ext) + artifact + "." + ext;
		}

		try {
			// resolve build macros in the artifact name (3 = configuration context)
			String macroOutput = ManagedBuildManager.getBuildMacroProvider().resolveValueToMakefileFormat(artifact, "",
					" ", 3, config);
			// If macros cannot be resolved, or resolve to blank, the unexpanded name is kept.
			if (macroOutput != null) {
				macroOutput = macroOutput.trim();
				if (macroOutput.length() > 0) {
					artifact = macroOutput;
				}
			}
		} catch (BuildMacroException e) {
			// ignore
		}

		IPath outputPath = new Path(artifact);

		// A relative artifact is placed under the folder named after the configuration, so
		// "app.elf" in "Debug" becomes "Debug/app.elf". Absolute paths are returned unchanged.
		if (!outputPath.isAbsolute()) {
			outputPath = new Path(config.getName()).append(outputPath);
		}

		return outputPath;
	}

	/**
	 * Lookup source path director in the launch configuration, if any.
	 * 
	 * @param config
	 *            Launch configuration
	 * @return source lookup director or null
	 */
	public static ISourceLookupDirector getLaunchConfigurationSourceLocator(ILaunchConfiguration config) {
		IPersistableSourceLocator c = getSourceLocator(config);
		if (c != null && c instanceof ISourceLookupDirector) {
			return (ISourceLookupDirector) c;
		}
		return null;
	}

	/**
	 * Retrieve a source locator if one can be found. Source locators lookup
	 * source files appropriate to stack frames.
	 * 
	 * @param launch
	 *            ILaunchConfiguration
	 * @return source lookup director or null
	 */
	public static ISourceLookupDirector getSourceLocator(ILaunchConfiguration launch) {
		try {
			// An ID set on the launch configuration takes precedence over the launch type's
			// default.
			String id = launch.getAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_ID, (String) null);
			if (id == null) {
				ILaunchConfigurationType type = launch.getType();
				id = type.getSourceLocatorId();
			}
			if (id == null) {
				return null;
			}

			ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
			IPersistableSourceLocator sourceLocator = manager.newSourceLocator(id);
			String memento = launch.getAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_MEMENTO, (String) null);
			// Without a stored memento the locator starts from defaults. Otherwise its saved state
			// is restored, and the launch configuration is passed along when the locator accepts
			// it.
			if (memento == null) {
				sourceLocator.initializeDefaults(launch);
			} else {
				if (sourceLocator instanceof IPersistableSourceLocator2)
					((IPersistableSourceLocator2) sourceLocator).initializeFromMemento(memento, launch);
				else
					sourceLocator.initializeFromMemento(memento);
			}

			// Locators that are not lookup directors are reported as absent.
			if (sourceLocator instanceof ISourceLookupDirector) {
				return (ISourceLookupDirector) sourceLocator;
			}
			return null;
		} catch (CoreException x) {
			return null;
		}
	}

	/*
	 * Make sure the launch configuration contains the right set of mappings.
	 */
	public static void setupConfiguration(ILaunchConfiguration launchConf) {
		ILaunchConfigurationWorkingCopy launchWC = null;
		try {
			// All mappings are added to one working copy. It is saved in the finally block only if
			// something changed, so mappings added before a failure are still kept.
			launchWC = launchConf.getWorkingCopy();

			// first, associate by build configuration
			IConfiguration bld = Util.getBuildConfigurationsFor(launchConf);
			String bldType = null;
			if (bld != null && bld.getManagedProject().getProjectType() != null) {
				bldType = bld.getManagedProject().getProjectType().getBaseId();
			}
			// If the launch has no matching build configuration, the project type is taken from
			// the launch's project instead.
			if (bldType == null) {
				IProject proj = Util.getProject(launchConf);
				if (proj != null) {
					IManagedBuildInfo binfo2 = ManagedBuildManager.getBuildInfo(proj, true);
					if (binfo2 != null) {
						IManagedProject managedProject = binfo2.getManagedProject();
						if (managedProject != null) {
							IProjectType projectType = managedProject.getProjectType();
							if (projectType != null) {
								bldType = projectType.getBaseId();
							}
						}
					}
				}
			}
			// Mappings are added in a fixed order: by build project type, then by launch type,
			// then the always-applicable ones.
			if (bldType != null) {
				for (MappingsExtensions.Descriptor mapping : MappingsExtensions.getDefault().getDescriptors(bldType)) {
					mapping.addTo(launchWC);
				}
			}

			// second, associate by launch configuration
			try {
				final ILaunchConfigurationType lctype = launchConf.getType();
				if (lctype != null) {
					for (MappingsExtensions.Descriptor mapping : MappingsExtensions.getDefault()
							.getDescriptorsByLaunchConfigurationType(lctype.getIdentifier())) {
						mapping.addTo(launchWC);
					}
				}
			} catch (CoreException e) {
				// ignore
			}

			// third, associate with "always applicable" mappings
			for (MappingsExtensions.Descriptor mapping : MappingsExtensions.getDefault().getOrphanDescriptors()) {
				mapping.addTo(launchWC);
			}

			// FIXME fall back to existent launch configurations if there are no
			// extensions
		} catch (CoreException e) {
			// ignore
		} finally {
			try {
				if (launchWC != null && launchWC.isDirty()) {
					launchWC.doSave();
				}
			} catch (CoreException ex) {
				// ignore
			}
		}
	}
}
