/*
 * Creates CDT projects in the workspace from ProjectImporter models. importProject first collects
 * the supported sub-project importers breadth-first and builds the main project with
 * importProjectInternal. When sub-project import is on, it then creates each sub-project that has
 * neither a folder nor a workspace project yet. It then wires configuration-level references from
 * each main target's configuration to its own sub-targets and to configurations of the newly
 * created sub-projects. importProjectInternal builds one project: the C project, its file
 * structure and settings, and then either one managed-build configuration per active target or
 * plain make natures. importProjects runs the whole import in a cancellable progress dialog, and
 * updateUI pumps SWT events between steps.
 */
package com.elnerix.core.ide.cwprojectImporter;

import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWProject;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWSubProject;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWTarget;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ProjectLoader;
import com.elnerix.core.ide.util.WorkspaceUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.internal.core.settings.model.CProjectDescriptionManager;
import org.eclipse.cdt.make.core.MakeProjectNature;
import org.eclipse.cdt.make.core.scannerconfig.ScannerConfigNature;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.core.ManagedCProjectNature;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedProject;
import org.eclipse.cdt.managedbuilder.internal.core.PropertyManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class Importer {
	public static boolean importProject(IProgressMonitor monitor,
			IProject handle, IPath location, ProjectImporter importer) {

		// status is never changed below, so false is returned only when the main project cannot be
		// created. Exceptions from later steps propagate after monitor.done() runs.
		boolean status = true;

		// scan all sub-projects first
		LinkedList subProjects = getTotalSubProjects(importer);
		// Eight units per project, covering the main project plus each sub-project, matching the
		// eight worked(1) calls importProjectInternal makes on the managed-make path. For example,
		// two sub-projects give 24 units.
		monitor.beginTask(
				NLS.bind(Messages.Importer_CreatingDescription, null),
				(1 + subProjects.size()) * 8);
		try {
			IProject project = importProjectInternal(monitor, handle, location,
					importer);
			// When the main project fails, no sub-project is created.
			if (project == null) {
				return false;
			}

			if (importer.shouldImportSubProjects()) {
				// create each subproject
				Map projectMap = new HashMap();
				Map importerMap = new HashMap();
				Iterator iter = subProjects.iterator();
				while (iter.hasNext()) {
					updateUI();
					ProjectImporter importerNew = (ProjectImporter) iter.next();
					// Each sub-importer inherits the main importer's shielded folders, flatten
					// option and sub-project flag before its names and locations are queried.
					importerNew.setShieldedFolders(importer
							.getShieldedFolders());
					importerNew.setOption(
							ProjectImporter.IMPORT_OPTION_FLATEN_RECURSIVE_ACCESSPATHS,
							importer
									.getOption(ProjectImporter.IMPORT_OPTION_FLATEN_RECURSIVE_ACCESSPATHS));
					importerNew.setShouldImportSubProjects(importer
							.shouldImportSubProjects());

					IProject project2 = ResourcesPlugin.getWorkspace()
							.getRoot().getProject(
									importerNew.getEclipseProjectName(false));
					File file = new File(importerNew
							.getEclipseProjectLocation(false));
					// A sub-project is created only when neither its folder on disk nor a
					// workspace project exists. The checks use the getEclipseProjectName(false)
					// and getEclipseProjectLocation(false) values, while creation below uses the
					// true variants.
					boolean goodLocation = !file.exists() && !project2.exists();

					if (goodLocation && importerNew.shouldImportProject()) {
						IProject newProject = importProjectInternal(monitor,
								ResourcesPlugin.getWorkspace().getRoot()
										.getProject(
												importerNew
														.getEclipseProjectName(true)),
								// project's location
								new Path(importerNew
										.getEclipseProjectLocation(true)),
								importerNew);
						if (newProject != null) {
							// add project to the map
							projectMap.put(importerNew.getProjectName(),
									newProject);
							importerMap.put(importerNew.getProjectName(),
									importerNew);
						}
					}
				}

				// if we have some new sub-projects, set references to them
				if (projectMap.size() > 0) {
					// fill out the references
					ICWTarget[] targets = importer.getProject().getTargets();
					for (int i = 0; i < targets.length; i++) {
						// configuration name for the project target
						String artifactName = importer
								.getConfigurationForTarget(i);
						ICProjectDescription prjDesc = CProjectDescriptionManager
								.getInstance().getProjectDescription(project,
										true);
						// set reference to selected project target

						if (prjDesc != null && artifactName != null) {
							ICConfigurationDescription confDesc = prjDesc
									.getConfigurationByName(artifactName);
							if (confDesc != null) {
								IConfiguration config = ManagedBuildManager
										.getConfigurationForDescription(confDesc);
								ArrayList references = new ArrayList();
								ArrayList configNames = new ArrayList();
								// set references to itself
								ICWTarget.SubTarget[] subTargets = targets[i]
										.getSubTargets();
								// Each sub-target is matched to a main target by name, and the
								// main project then references itself under that target's
								// configuration.
								for (ICWTarget.SubTarget subTarget : subTargets) {
									int targetIndex = getTargetIndex(targets,
											subTarget.getTarget());
									if (targetIndex != -1) {
										String configName = importer
												.getConfigurationForTarget(targetIndex);
										if (configName != null) {
											references.add(project);
											configNames.add(configName);
										}
									}
								}
								// set references to the other projects
								ICWSubProject.Target[] subProjectTargets;
								ICWSubProject[] targetSubProjects = targets[i]
										.getSubProjects();
								for (ICWSubProject subProject : targetSubProjects) {
									IProject refProject = (IProject) projectMap
											.get(subProject.getName());
									ProjectImporter refImporter = (ProjectImporter) importerMap
											.get(subProject.getName());
									// A non-null refProject implies refImporter is set too, since
									// both maps are filled together.
									if (refProject != null) {
										subProjectTargets = subProject
												.getTargets();
										for (ICWSubProject.Target subProjectTarget : subProjectTargets) {
											String refArtifactName = refImporter
													.getConfigurationForTarget(subProjectTarget
															.getName());
											ICProjectDescription refDesc = CProjectDescriptionManager
													.getInstance()
													.getProjectDescription(
															refProject, true);
											// A sub-project target is referenced only if its
											// configuration name resolves and exists in the
											// created project's description.
											if (refArtifactName != null
													&& refDesc != null
													&& refDesc
															.getConfigurationByName(refArtifactName) != null) {
												references.add(refProject);
												configNames
														.add(refArtifactName);
											}
										}
									}
								}
								// create the project references
								WorkspaceUtil
										.createProjectReferences(
												project,
												config,
												(IResource[]) references
														.toArray(new IResource[0]),
												(String[]) configNames
														.toArray(new String[0]));
							}
						}
					}
				}
				// Returning inside the try still runs the finally block, so monitor.done() is
				// called on every path.
				return status;
			}
		} finally {
			monitor.done();
		}
		return status;
	}

	/**
	 * Returns the index of the first target with an equal name, or -1. For example, targets A, B,
	 * C and a target named B give 1.
	 */
	private static int getTargetIndex(ICWTarget[] targets, ICWTarget target) {
		for (int i = 0; i < targets.length; i++) {
			if (targets[i].getName().equals(target.getName()))
				return i;
		}
		return -1;
	}

	/**
	 * Creates and configures one project and returns it. Any exception thrown inside the try is
	 * printed and turns into a null result, which callers test for.
	 */
	public static IProject importProjectInternal(IProgressMonitor monitor,
			IProject handle, IPath location, ProjectImporter importer) {
		IProject project = null;
		IProjectDescription description = null;

		// A location equal to the workspace root is cleared to null so the description uses the
		// default location.
		if (Platform.getLocation().equals(location)) {
			location = null;
		}
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		description = workspace
				.newProjectDescription(handle.getName());
		description.setLocation(location);

		try {
			// create project and a path where it is created
			monitor.subTask(NLS.bind(Messages.Importer_CreatingCProject, handle
					.getName()));
			// create the C project
			project = CCorePlugin.getDefault().createCProject(description,
					handle, monitor, importer.getProjectID());

			monitor.worked(1);
			updateUI();

			// create project file structure
			monitor.subTask(NLS.bind(
					Messages.Importer_CreatingProjectFileStructure, handle
							.getName()));
			// create default project file structure
			importer.createUIFileStructure(project);

			monitor.worked(1);
			updateUI();

			monitor.subTask(NLS.bind(Messages.Importer_ConfiguringProject,
					handle.getName()));
			importer.configureProject(project);
			monitor.worked(1);
			updateUI();

			// managed make projects
			if (importer.getOption(ProjectImporter.IMPORT_OPTION_MANAGED_MAKE)) {
				// add managed build nature and builder
				monitor.subTask(NLS.bind(Messages.Importer_CreatingManagedProject, handle
						.getName()));
				try {
					// A failure to add the nature or builder is only printed, and setup continues.
					ManagedCProjectNature.addManagedNature(project, monitor);
					ManagedCProjectNature.addManagedBuilder(project, monitor);
				} catch (CoreException e) {
					e.printStackTrace();
				}

				ManagedBuildInfo buildInfo = null;
				IManagedProject newManagedProject = null;
				IConfiguration[] projectConfigurations;
				try {
					// disable automatic save of the project properties
					PropertyManager.getInstance().disableAutomaticFlush();

					try {
						// add buildinfo into the project
						buildInfo = (ManagedBuildInfo) ManagedBuildManager
								.createBuildInfo(project);
						newManagedProject = (IManagedProject) ManagedBuildManager
								.createManagedProject(project,
										importer.getSelectedProjectType());
						if (newManagedProject != null) {
							// get managed project
							ManagedProject mProj = (ManagedProject) newManagedProject;
							// enable caching of configurations
							mProj.enableConfigurationCaching();

							// add build configurations into the project
							monitor.subTask(NLS
									.bind(Messages.Importer_CreatingBuildConfiguration,
											handle.getName()));
							Vector targets = importer.getTargetList();
							IConfiguration[] configs = importer.getSelectedProjectType().getConfigurations();
							// One configuration per active target: the project-type configuration
							// named by the target's configuration name is cloned under the id
							// "<config id>.<random number>". It is then renamed to the trimmed
							// build-configuration name and given the default artifact name.
							for (int i = 0; i < targets.size(); i++) {
								if (importer.getTargetActiveFlag(i)) {
									IConfiguration config = getConfiguration(configs, importer.getConfigurationForTarget(i));
									// add build configuration into the
									// project
									int rID = ManagedBuildManager.getRandomNumber();
									IConfiguration projectCfg = newManagedProject.createConfiguration(config, config.getId()+"."+rID);

									// set the name of configuration
									projectCfg
											.setName(importer
													.getAppropriateBuildConfigurationName((String) targets
															.get(i)).trim());
									projectCfg
											.setArtifactName(newManagedProject
													.getDefaultArtifactName());
								}
							}

							// reset default configuration
							IConfiguration projectDefaultConfiguration = null;
							projectConfigurations = newManagedProject
									.getConfigurations();
							// The default is the first supported configuration, otherwise the
							// first one, or none if the project has no configurations.
							for (int i = 0; i < projectConfigurations.length; i++) {
								if (projectConfigurations[i].isSupported()) {
									projectDefaultConfiguration = projectConfigurations[i];
									break;
								}
							}
							// if the default configuration is not found, get
							// the first one in the list
							if (projectDefaultConfiguration == null
									&& projectConfigurations.length > 0) {
								projectDefaultConfiguration = projectConfigurations[0];
							}

							if (projectDefaultConfiguration != null) {
								ManagedBuildManager.setDefaultConfiguration(
										project, projectDefaultConfiguration);
								// set default configuration
								ManagedBuildManager.setSelectedConfiguration(
										project, projectDefaultConfiguration);
							}

							ManagedBuildManager.setNewProjectVersion(project);

							monitor.worked(1);
							monitor.subTask(NLS.bind(
									Messages.Importer_CreatingCProjectDescription,
									handle.getName()));
							// register the scanner info provider
							ICProjectDescription prjDesc = null;
							try {
								prjDesc = CCorePlugin.getDefault()
										.getCProjectDescription(project, true);

								// Registers the managed build manager as the scanner info provider
								// for the project.
								prjDesc
										.create(CCorePlugin.BUILD_SCANNER_INFO_UNIQ_ID,
												ManagedBuildManager.INTERFACE_IDENTITY);

								if (projectConfigurations.length > 0) {
									projectConfigurations[0].getToolChain()
											.getTargetPlatform();
								}
							} catch (CoreException e) {
								e.printStackTrace();
							}

							monitor.worked(1);
							updateUI();
						}
					} catch (BuildException e) {
						e.printStackTrace();
					}

					// make project as c++ project
					if (project != null
							&& importer
									.isCppProject())

						CCorePlugin.getDefault().convertProjectFromCtoCC(project, monitor);

					if (buildInfo != null) {
						// this is done after convertProjectFromCtoCC has
						// been called
						buildInfo.setValid(true);
					}

					monitor.subTask(NLS.bind(
							Messages.Importer_ConfiguringProjectSettings,
							handle.getName()));
					// newManagedProject is null here when createManagedProject returned null or a
					// BuildException was caught.
					importer.configureMakeProject(newManagedProject,
							monitor);

					monitor.worked(1);
					monitor.subTask(NLS.bind(
							Messages.Importer_SavingBuildConfiguration, handle
									.getName()));
					// apply all build configuration changes
					ManagedBuildManager.saveBuildInfo(project, false);

					monitor.worked(1);
					updateUI();
				} finally {
					PropertyManager.getInstance().enableAutomaticFlush();
					// flush all changed project properties
					PropertyManager.getInstance().flush(newManagedProject);
					((ManagedProject) newManagedProject)
							.disableConfigurationCaching();
				}

				monitor.worked(1);
				updateUI();

			} else {
				// Without managed make, only the make and scanner-config natures are added, and
				// three monitor units are reported instead of eight.
				MakeProjectNature.addNature(project, null);
				ScannerConfigNature.addScannerConfigNature(project);
			}

			return project;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * On the UI thread, dispatches pending SWT events until the queue is empty, which keeps the UI
	 * responsive between long steps.
	 */
	private static void updateUI() {
		Display display = Display.getCurrent();
		while (display != null && display.readAndDispatch())
			;
	}

	/**
	 * Breadth-first search: a queue starts with the main importer, and each dequeued importer's
	 * sub-project paths are loaded. Supported ones are queued and also appended to the result, so
	 * nested sub-projects are included but the main importer is not. Missing files and IOException
	 * failures are skipped. Paths are not deduplicated, so a file listed by two projects yields
	 * two importers. The list is empty when sub-project import is off.
	 */
	private static LinkedList<ProjectImporter> getTotalSubProjects(ProjectImporter importer) {
		LinkedList list = new LinkedList();
		if (importer.shouldImportSubProjects()) {
			// create sublist to scan them one by one
			LinkedList innerList = new LinkedList();
			innerList.add(importer);
			while (!innerList.isEmpty()) {
				// scan first element
				ProjectImporter currentImporter = (ProjectImporter) innerList
						.getFirst();
				// remove it from the list
				innerList.removeFirst();

				// parse all sub-projects of the current project
				Iterator it = currentImporter.getSubProjectList().iterator();
				while (it.hasNext()) {
					// scan the project
					String path = (String) it.next();
					File fMcpFile = new File(path);
					if (!fMcpFile.exists()) {
						continue;
					}
					try {
						// create a new project importer and verify if it could
						// be managed
						ICWProject subProject = ProjectLoader.load(fMcpFile);
						ProjectImporter projImport = new ProjectImporter();
						projImport.setProject(subProject);
						projImport.setOption(
								ProjectImporter.IMPORT_OPTION_MANAGED_MAKE,
								true);
						if (projImport
								.isSupported(ProjectImporter.FLAG_SUPPORT_MANAGED_MAKE)
								&& projImport.getSelectedProjectType() != null) {
							// subproject is supported insert it into the main list
							innerList.add(projImport);
							list.add(projImport);
						}
					} catch (IOException e) {
					}
				}
			}
			return list;
		}
		return list;
	}

	/**
	 * Runs the import forked and cancelable in a progress dialog, wrapped in one workspace
	 * operation so resource changes are batched. A CoreException is wrapped in
	 * InvocationTargetException, and both that and InterruptedException are caught below without
	 * further action.
	 */
	public static void importProjects(final IPath[] paths) {
		ProgressMonitorDialog dlg = new ProgressMonitorDialog(PlatformUI
				.getWorkbench().getActiveWorkbenchWindow().getShell()) {
			// Sets the dialog's window title to the importer title.
			protected void configureShell(Shell shell) {
				super.configureShell(shell);
				shell
						.setText(Messages.ProjectImporterHandler_setImporterTitle);
			}
		};
		try {
			dlg.run(true, true, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor)
						throws InvocationTargetException, InterruptedException {
					try {
						// run the import as one workspace operation
						ResourcesPlugin.getWorkspace().run(
								new ImportProjectsRunnable(paths), monitor);
					} catch (CoreException e) {
						throw new InvocationTargetException(e);
					}
				}
			});
		} catch (InvocationTargetException e) {
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Returns the first configuration whose name equals name, or null if none matches.
	 */
	private static IConfiguration getConfiguration(IConfiguration[] configs,
			String name) {
		for (int i = 0; i < configs.length; i++) {
			if (configs[i].getName().equals(name)) {
				return configs[i];
			}
		}
		return null;

	}
}
