/*
 * Creates Eclipse CDT projects from project files read by ProjectLoader. importProjects runs
 * inside a progress dialog: it loads every path, chooses managed or plain make for each project,
 * and calls importProject. importProject gathers subprojects breadth-first, imports the main
 * project, then imports each subproject whose workspace project and folder do not exist yet.
 * importProjectInternal creates the C project, its file structure and its configuration. It then
 * either sets up a managed build (one configuration per active target, a default configuration and
 * saved build info) or only adds make and scanner natures. Progress is reported step by step, with
 * updateUI pumping events between steps when on the UI thread.
 */
package com.elnerix.core.ide.cwprojectImporter;

import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWProject;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ProjectLoader;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.Vector;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.ICDescriptor;
import org.eclipse.cdt.make.core.MakeProjectNature;
import org.eclipse.cdt.make.core.scannerconfig.ScannerConfigNature;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.core.ManagedCProjectNature;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedProject;
import org.eclipse.cdt.managedbuilder.internal.core.PropertyManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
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
	/**
	 * Returns false only when the main project fails; results of subproject imports are not
	 * checked.
	 */
	public static boolean importProject(IProgressMonitor monitor,
			IProject project, IPath location, ProjectImporter projectImporter) {
		LinkedList<ProjectImporter> subProjects = getTotalSubProjects(projectImporter);
		// Reserves 8 units per project, matching the eight worked calls of a managed import. For
		// example, two subprojects give (1+2)*8 = 24 units.
		monitor.beginTask(NLS.bind(Messages.Importer_CreatingDescription,
				(Object) null), (1 + subProjects.size()) *8);
		
		try {
			// import main project
			if (!importProjectInternal(monitor, project, location,
					projectImporter)) {
				return false;
			}
			if (projectImporter.shouldImportSubProjects()) {
				for (ProjectImporter subImporter : subProjects) {
					updateUI();
					// pass shielding info to sub projects
					subImporter.setShieldedFolders(projectImporter
							.getShieldedFolders());
					subImporter.setOption(
							ProjectImporter.IMPORT_OPTION_FLATEN_RECURSIVE_ACCESSPATHS,
							projectImporter
									.getOption(ProjectImporter.IMPORT_OPTION_FLATEN_RECURSIVE_ACCESSPATHS));
					boolean importUnconnectedSubProjects = projectImporter.shouldImportSubProjects();
					subImporter
							.setShouldImportSubProjects(importUnconnectedSubProjects);
					// A subproject is skipped when a workspace project of that name exists, its
					// location already exists on disk, or its importer declines. Existence is
					// checked with the false variants of name and location, while creation uses
					// the true variants.
					IProject iProject = ResourcesPlugin.getWorkspace().getRoot().getProject(subImporter.getEclipseProjectName(false));
					boolean projectExists = iProject.exists();
					boolean projectLocationExists = projectExists || new File(subImporter.getEclipseProjectLocation(false)).exists();
					if (!projectLocationExists	&& subImporter.shouldImportProject() ) {
						importProjectInternal(monitor,
								ResourcesPlugin.getWorkspace().getRoot()
										.getProject(subImporter.getEclipseProjectName(true)),
								new Path(subImporter.getEclipseProjectLocation(true)),
								subImporter);
					}
				}
			}
			return true;
		} finally {

			monitor.done();
		}
	}

	public static boolean importProjectInternal(IProgressMonitor monitor,
			IProject project, IPath location, ProjectImporter projectImporter) {
		// A location equal to the workspace root is replaced by null, so the project description
		// uses the default location.
		if (Platform.getLocation().equals(location)) {
			location = null;
		}
		IProjectDescription description = ResourcesPlugin.getWorkspace()
				.newProjectDescription(project.getName());
		description.setLocation(location);
		IProject newCProject;
		try {
			monitor.subTask(NLS.bind(Messages.Importer_CreatingCProject,
					project.getName()));
			// The C project is created with the importer's project id, and then the UI file
			// structure and project configuration are applied in that order, each worth one
			// progress unit.
			newCProject = CCorePlugin.getDefault().createCProject(description,
					project, monitor, projectImporter.getProjectID());

			monitor.worked(1);
			updateUI();
			monitor.subTask(NLS.bind(
					Messages.Importer_CreatingProjectFileStructure,
					project.getName()));
			projectImporter.createUIFileStructure(newCProject);
			monitor.worked(1);
			updateUI();
			monitor.subTask(NLS.bind(Messages.Importer_ConfiguringProject,
					project.getName()));
			projectImporter.configureProject(newCProject);
			monitor.worked(1);
			updateUI();

			if (projectImporter
					.getOption(ProjectImporter.IMPORT_OPTION_MANAGED_MAKE)) {
				monitor.subTask(NLS.bind(Messages.Importer_CreatingManagedProject,
						project.getName()));
				try {
					// Failures to add the managed nature or builder are printed, and setup
					// continues.
					ManagedCProjectNature.addManagedNature(newCProject, monitor);
					ManagedCProjectNature.addManagedBuilder(newCProject, monitor);
				} catch (CoreException e1) {
					e1.printStackTrace();
				}

				IManagedProject newManagedProject = null;
				ManagedBuildInfo buildInfo = null;
				try {
					// Automatic property flushing stays off during build setup; the finally block
					// turns it back on and flushes, even when a step throws.
					PropertyManager.getInstance().disableAutomaticFlush();
					try {
						buildInfo = (ManagedBuildInfo) ManagedBuildManager
								.createBuildInfo(newCProject);
						newManagedProject = ManagedBuildManager
								.createManagedProject(
										newCProject,
										projectImporter.getSelectedProjectType());
						if (newManagedProject != null) {
							ManagedProject mProjImpl = (ManagedProject) newManagedProject;
							mProjImpl.enableConfigurationCaching();

							monitor.subTask(NLS
									.bind(Messages.Importer_CreatingBuildConfiguration,
											project.getName()));

							Vector<String> targetNames = projectImporter
									.getTargetList();
							IConfiguration[] projectTypeConfigurations = projectImporter
									.getSelectedProjectType().getConfigurations();
							// Each active target gets a configuration cloned from the project-type
							// configuration whose name matches getConfigurationForTarget. The
							// clone's id is suffixed with a random number, and it takes the
							// importer's build configuration name and the project's default
							// artifact name.
							for (int i = 0; i < targetNames.size(); i++) {
								if (projectImporter.getTargetActiveFlag(i)) {

									IConfiguration config = getConfiguration(
											projectTypeConfigurations,
											projectImporter
													.getConfigurationForTarget(i));

									int nc = ManagedBuildManager.getRandomNumber();

									IConfiguration cf = newManagedProject
											.createConfiguration(
													config,
													config.getId() + "." + nc); //$NON-NLS-1$

									cf.setName(projectImporter
											.getAppropriateBuildConfigurationName(
													targetNames.get(i)).trim());

									cf.setArtifactName(newManagedProject
											.getDefaultArtifactName());
								}
							}
							// The default and selected configuration is the first supported one,
							// or otherwise the first one, and none is set when there are no
							// configurations.
							IConfiguration c = null;
							IConfiguration configs[] = newManagedProject
									.getConfigurations();
							for (int i = 0; i < configs.length; i++) {
								if (configs[i].isSupported()) {
									c = configs[i];
									break;
								}
							}

							if (c == null && configs.length > 0)
								c = configs[0];

							if (c != null) {
								ManagedBuildManager.setDefaultConfiguration(
										newCProject, c);

								ManagedBuildManager.setSelectedConfiguration(
										newCProject, c);
							}

							ManagedBuildManager.setNewProjectVersion(newCProject);
							monitor.worked(1);
							monitor.subTask(NLS
									.bind(Messages.Importer_CreatingCProjectDescription,
											project.getName()));

							ICDescriptor pdOld = null;
							try {
								pdOld = CCorePlugin.getDefault()
										.getCProjectDescription(newCProject, true);
								// Registers the managed build's interface identity as the build
								// scanner info provider in the project descriptor.
								pdOld.create(
										CCorePlugin.BUILD_SCANNER_INFO_UNIQ_ID,
										ManagedBuildManager.INTERFACE_IDENTITY);
								if (configs.length > 0) {
									IToolChain toolChain = configs[0]
											.getToolChain();
									Object os = toolChain.getTargetPlatform();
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

					// Conversion to C++ runs after managed setup, even when that setup threw a
					// BuildException.
					if (newCProject != null && projectImporter.isCppProject()) {
						CCorePlugin.getDefault().convertProjectFromCtoCC(
								newCProject, monitor);
					}
					// The build info is marked valid before configureMakeProject and saveBuildInfo
					// run.
					if (buildInfo != null) {
						buildInfo.setValid(true);
					}

					monitor.subTask(NLS.bind(
							Messages.Importer_ConfiguringProjectSettings,
							project.getName()));
					projectImporter.configureMakeProject(newManagedProject, monitor);
					monitor.worked(1);

					monitor.subTask(NLS.bind(
							Messages.Importer_SavingBuildConfiguration,
							project.getName()));
					ManagedBuildManager.saveBuildInfo(newCProject, false);
					monitor.worked(1);
					updateUI();
				} finally {
					PropertyManager.getInstance().enableAutomaticFlush();
					PropertyManager.getInstance().flush(newManagedProject);
					((ManagedProject) newManagedProject)
							.disableConfigurationCaching();
				}
				monitor.worked(1);
				updateUI();
			} else
			// non-managed build
			{

				// A plain make project only gets the make and scanner-config natures, reporting
				// three of its eight units.
				MakeProjectNature.addNature(newCProject, null);
				ScannerConfigNature.addScannerConfigNature(newCProject);
			}

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * make UI update and schedule other tasks.
	 */
	private static void updateUI() {
		// On the UI thread, dispatches pending events until the queue is empty, so the UI stays
		// responsive between steps.
		Display display = Display.getCurrent();
		// readAndDispatch returns false once the queue is empty. Off the UI thread getCurrent
		// returns null, so nothing is dispatched.
		while (display != null && display.readAndDispatch()) {
		}
	}

	/**
	 * Walks subprojects breadth-first from the root: each listed path that exists is loaded, set
	 * to managed make, and kept only if managed make is supported and a project type is selected.
	 * Kept importers are queued so their own subprojects are visited. Unreadable files are skipped
	 * silently, and the root is not in the result.
	 */
	private static LinkedList<ProjectImporter> getTotalSubProjects(
			ProjectImporter projectImporter) {
		LinkedList<ProjectImporter> importers = new LinkedList<ProjectImporter>();
		if (projectImporter.shouldImportSubProjects()) {
			LinkedList<ProjectImporter> importersToHandle = new LinkedList<ProjectImporter>();
			importersToHandle.add(projectImporter);
			while (!importersToHandle.isEmpty()) {
				ProjectImporter importer = importersToHandle.getFirst();
				importersToHandle.removeFirst();
				for (String subProject : importer.getSubProjectList()) {
					File file = new File(subProject);
					if (file.exists()) {
						try {
							ICWProject cwProject = ProjectLoader.load(file);
							ProjectImporter subProjectImporter = new ProjectImporter();

							subProjectImporter.setProject(cwProject);
							subProjectImporter.setOption(
									ProjectImporter.IMPORT_OPTION_MANAGED_MAKE,
									true);
							if (subProjectImporter
									.isSupported(ProjectImporter.FLAG_SUPPORT_MANAGED_MAKE)
									&& subProjectImporter
											.getSelectedProjectType() != null) {
								importersToHandle.add(subProjectImporter);
								importers.add(subProjectImporter);
							}
						} catch (IOException e) {
						}
					}
				}
			}
		}
		return importers;
	}

	/**
	 * static entry point for project importing operations (count and import).
	 * 
	 * @param projectLocations
	 *            to import
	 */
	public static void importProjects(final IPath[] projectLocations) {
		// The dialog is parented to the active workbench window's shell and shows the importer
		// title.
		ProgressMonitorDialog dlg = new ProgressMonitorDialog(PlatformUI
				.getWorkbench().getActiveWorkbenchWindow().getShell()) {
			/**
			 * @see ProgressMonitorDialog#configureShell(Shell)
			 */
			protected void configureShell(Shell shell) {
				super.configureShell(shell);
				shell.setText(Messages.ProjectImporterHandler_setImporterTitle);
			}
		};
		try {
			// Runs forked and cancelable, so the runnable executes off the UI thread.
			dlg.run(true, true, new IRunnableWithProgress() {

				/**
				 * @see IRunnableWithProgress#run(IProgressMonitor)
				 */
				public void run(final IProgressMonitor monitor) {
					monitor.beginTask(
							Messages.Importer_importer_creationTitle,
							projectLocations.length);
					try {
						// All files are loaded first, with slots indexed like the paths. A null
						// path or failed load leaves a null slot, which the second loop skips.
						ICWProject[] cwProjects = new ICWProject[projectLocations.length];
						int i = 0;
						for (IPath iPath : projectLocations) {
							if (iPath != null) {
								File file = iPath.toFile();
									try {
										cwProjects[i] = ProjectLoader.load(file);
									} catch (IOException e) {
										e.printStackTrace();
									}
							}
							i++;
						}

						for (ICWProject cwProject : cwProjects) {

							if (cwProject != null) {
								ProjectImporter projectImporter = new ProjectImporter();
								projectImporter.setProject(cwProject);
								// Managed make is enabled only when it is supported and a project
								// type is selected; otherwise the plain make path is used.
								if (projectImporter
										.isSupported(ProjectImporter.FLAG_SUPPORT_MANAGED_MAKE)
										&& projectImporter
												.getSelectedProjectType() != null) {
									projectImporter
											.setOption(
													ProjectImporter.IMPORT_OPTION_MANAGED_MAKE,
													true);
								} else {

									projectImporter
											.setOption(
													ProjectImporter.IMPORT_OPTION_MANAGED_MAKE,
													false);
								}

								IProject iProject = ResourcesPlugin
										.getWorkspace()
										.getRoot()
										.getProject(
												projectImporter
														.getEclipseProjectName(true));
								// Each loaded project is imported in order, and its boolean result
								// is not checked.
								importProject(monitor, iProject, new Path(
										projectImporter
												.getEclipseProjectLocation(true)),
										projectImporter);
							}
						}
					} finally {
						monitor.done();
					}
				}
			});
		} catch (InvocationTargetException e) {
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Returns the first configuration whose name equals the given one exactly, or null when none
	 * does.
	 */
	private static IConfiguration getConfiguration(IConfiguration[] cfg,
			String configuration) {
		for (int i = 0; i < cfg.length; i++) {
			if (cfg[i].getName().equals(configuration)) {
				return cfg[i];
			}
		}
		return null;
	}

}
