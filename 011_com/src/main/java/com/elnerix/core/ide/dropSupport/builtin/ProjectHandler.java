package com.elnerix.core.ide.dropSupport.builtin;

import com.elnerix.core.ide.dropSupport.IHandler;
import com.elnerix.core.ide.dropSupport.ISetHandler;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.OpenResourceAction;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.progress.UIJob;
import org.eclipse.ui.progress.WorkbenchJob;

/**
 * Helper class that understands how to Import resources and projects into the
 * workspace.
 */
public class ProjectHandler implements IHandler, ISetHandler {

	private static final String DOT_PROJECT = ".project"; //$NON-NLS-1$

	public ProjectHandler() {
	}

	public void handle(IPath path) {
		handle(new IPath[] { path });
	}

	/**
	 * The import runs from a workbench job, so it happens on the UI thread. handleInThread
	 * rewrites the entries of this same paths array.
	 */
	public void handle(final IPath[] paths) {
		Job importJob = new WorkbenchJob("") {
			public IStatus runInUIThread(IProgressMonitor monitor) {
				ProjectHandler.this.handleInThread(paths);
				return Status.OK_STATUS;
			}

			protected boolean shouldBeRunInTopLevelLoopsOnly() {
				return true;
			}
		};
		importJob.schedule();
	}

	/**
	 * Imports the projects found at the given paths. Directories are resolved
	 * to their ".project" file; for plain files the original path is kept so
	 * the file can be offered for editing later.
	 */
	public void handleInThread(IPath[] paths) {

		// Both arrays are filled in step with paths. A directory /a/p becomes /a/p/.project with a
		// null original. A file /a/p/src/x.c becomes /a/p/src/.project with x.c kept as its
		// original; only the immediate parent is tried.
		IPath[] originalPaths = new IPath[paths.length];
		IPath[] pathsWithDotProjects = new IPath[paths.length];

		for (int i = 0; i < paths.length; i++) {
			File fileParent = paths[i].toFile();
			IPath originalPath = null;
			// A dropped directory keeps no original path. An already existing project then gets
			// the "opened" notice instead of an offer to edit a file.
			if (fileParent.isDirectory()) {
				paths[i] = paths[i].append(DOT_PROJECT);
			} else {
				originalPath = (IPath) paths[i].clone();
				// A dropped .project file keeps itself as the original, so for an existing project
				// the user is offered to edit that .project.
				if (!paths[i].lastSegment().equals(DOT_PROJECT)) {
					paths[i] = paths[i].removeLastSegments(1);
					paths[i] = paths[i].append(DOT_PROJECT);
				}
			}
			originalPaths[i] = originalPath;
			pathsWithDotProjects[i] = paths[i];
		}

		WorkspaceModifyOperation runnable = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor)
					throws InvocationTargetException, InterruptedException {

				// originalPaths holds the dropped file names, 
				// pathsWithDotProjects the project description files.
				try {
					monitor.beginTask("", 1); //$NON-NLS-1$
					if (monitor.isCanceled())
						throw new OperationCanceledException();
					createExistingProject(originalPaths, pathsWithDotProjects,
							new SubProgressMonitor(monitor, 1));
				} finally {
					monitor.done();
				}
			}

		};

		try {
			// With fork false the operation runs in the calling UI thread. A cancel ends the
			// import with no message.
			ModalContext.run(runnable, false, new NullProgressMonitor(),
					PlatformUI.getWorkbench().getDisplay());
		} catch (InterruptedException e) {
			return;
		} catch (InvocationTargetException e) {
			// A CoreException from project creation arrives here wrapped, and its cause is shown
			// in the error dialog.
			Throwable t = e.getTargetException();

			String title = e.getLocalizedMessage();
			String errorMessageHeader = Messages.getString(
					"ProjectHandler.ErrorWhenImporting", null); //$NON-NLS-1$
			IStatus status = new Status(IStatus.ERROR,
					errorMessageHeader, 1,
					title, t);
			ErrorDialog.openError(PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getShell(), title, null, status);
		}

	}

	/**
	 * Creates or reopens the projects described by the given ".project" files.
	 *
	 * @param filePaths
	 * @param finalPaths
	 * @param monitor
	 * @return
	 * @throws InvocationTargetException
	 * @throws InterruptedException
	 */
	private boolean createExistingProject(IPath[] filePaths,
			IPath[] finalPaths,
			IProgressMonitor monitor)
			throws InvocationTargetException, InterruptedException {

		// This collects the newly created projects and the closed existing ones at the same
		// location. All of them are opened together after the loop.
		ArrayList<IProject> imported = new ArrayList<IProject>();
		for (int i = 0; i < finalPaths.length; i++) {
			ProjectRecord projectRecord = new ProjectRecord(finalPaths[i]
					.toFile());

			String projectName = projectRecord.getProjectName();

			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			final IProject proj = workspace.getRoot().getProject(projectName);
			// When the .project could not be loaded, a new description is built from the derived
			// name.
			if (projectRecord.description == null) {
				projectRecord.description = workspace
						.newProjectDescription(projectName);
				IPath locationPath = new Path(projectRecord.projectSystemFile
						.getAbsolutePath()).removeLastSegments(1);

				// Only set an explicit location outside the workspace
				if (!Platform.getLocation().isPrefixOf(locationPath)) {
					projectRecord.description.setLocation(locationPath);
				} else {
					projectRecord.description.setLocation(null);
				}
			} else {
				// A loaded description keeps its contents; only its name is set again.
				projectRecord.description.setName(projectName);
			}

			try {
				// Each project restarts the task with 100 units and ends it in the finally below.
				monitor.beginTask(
						Messages
								.getString("ProjectHandler.Importing", null), 100); //$NON-NLS-1$

				if (!proj.exists()) {
					// create does not open the project; openProject after the loop does.
					proj.create(projectRecord.description,
							new SubProgressMonitor(monitor, 30));
					imported.add(proj);
				} else {
					IPath projectNewLocation = finalPaths[i];
					// After handleInThread every final path ends in .project. Stripping it, e.g.
					// /a/p/.project to /a/p, gives the directory that is compared with the
					// existing location.
					if (projectNewLocation.lastSegment().equals(DOT_PROJECT)) {
						projectNewLocation = finalPaths[i]
								.removeLastSegments(1);
					}

					IPath projectOriginalLocation = proj.getLocation();

					if (projectOriginalLocation.equals(projectNewLocation)) {

						// A closed project at the same location is reopened;
						// an open one is reported.
						if (!proj.isOpen()) {
							imported.add(proj);
						} else {
							// An already open project is not imported again. The user is told, or
							// asked whether to edit the dropped file.
							requestOpeningFile(filePaths[i], projectName);
						}

					} else {
						// A project with this name exists at another location
						requestOpeningFile(filePaths[i], projectName);
					}
				}

				// Make sure the managed build information is loaded
				ICProjectDescription desc = CoreModel.getDefault()
						.getProjectDescriptionManager().getProjectDescription(
								proj, false);
				if (desc != null) {
					ManagedBuildManager
							.getConfigurationForDescription(desc
									.getActiveConfiguration());
					ManagedBuildManager.getBuildInfo(proj, true);
				}

			} catch (CoreException e) {
				// This ends the whole loop. Projects created before the failure are not opened,
				// because openProject is never reached.
				throw new InvocationTargetException(e);
			} finally {
				monitor.done();
			}
		}

		if (imported.size() > 0)
			ProjectHandler
					.openProject(imported.toArray(new IProject[] {}));
		return true;
	}

	/**
	 * Opens the given projects.
	 * 
	 * @param projects
	 */
	public static void openProject(IProject[] projects) {

		// This needs an active workbench window for its shell.
		OpenResourceAction action = new OpenResourceAction(PlatformUI
				.getWorkbench().getActiveWorkbenchWindow().getShell()) {
			protected List getActionResources() {
				return Arrays.asList(projects);
			}
		};
		action.run();

	}

	/**
	 * Informs the user that the project already exists. If a file was dropped,
	 * asks whether it should be opened in an editor.
	 * 
	 * @param filePath
	 * @param parentProjectName
	 */
	private void requestOpeningFile(final IPath filePath,
			final String parentProjectName) {

		// The dialog is deferred to its own UI job, so it is not opened from inside the workspace
		// operation.
		Job importJob = new UIJob("") { //$NON-NLS-1$
					public IStatus runInUIThread(IProgressMonitor monitor) {

						if (filePath != null) {
							String query = Messages
									.getString(
											"ProjectHandler.editFile", new Object[] { parentProjectName, filePath.lastSegment() }); //$NON-NLS-1$ ;

							String titleMessage = Messages
									.getString("ProjectHandler.WindowTitle", null); //$NON-NLS-1$ ;
							MessageDialog messageDialog = new MessageDialog(
									PlatformUI
											.getWorkbench()
											.getActiveWorkbenchWindow()
											.getShell(),
									titleMessage, null, query,
									MessageDialog.QUESTION,
									new String[] {
											Messages
													.getString(
															"ProjectHandler.Yes", null), Messages.getString("ProjectHandler.No", null) }, 0); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

							int index = messageDialog.open();

							// Only Yes, the first button, opens the file. No or closing the dialog
							// does nothing.
							if (index == 0) {
								FileHandler handler = new FileHandler();
								handler.handle(filePath);
							}

						} else {

							String message = Messages
									.getString(
											"ProjectHandler.projOpened", new Object[] { parentProjectName }); //$NON-NLS-1$ ;

							String titleMessage = Messages
									.getString("ProjectHandler.WindowTitle", null); //$NON-NLS-1$ ;
							MessageDialog messageDialog = new MessageDialog(
									PlatformUI
											.getWorkbench()
											.getActiveWorkbenchWindow()
											.getShell(),
									titleMessage, null, message,
									MessageDialog.QUESTION,
									new String[] { Messages.getString("ProjectHandler.OK", null) }, 0); //$NON-NLS-1$

							messageDialog.open();

						}

						return Status.OK_STATUS;
					}

					protected boolean shouldBeRunInTopLevelLoopsOnly() {
						return true;
					}

				};

		importJob.schedule();

	}

	/**
	 * A record for a potential project to import into the workspace.
	 */
	public class ProjectRecord {
		File projectSystemFile;

		Object projectArchiveFile;

		String projectName;

		Object parent;

		int level;

		IProjectDescription description;

		/**
		 * Create a record for a project based on the info in the file.
		 * 
		 * @param file
		 */
		ProjectRecord(File file) {
			this.projectSystemFile = file;
			setProjectName();
		}

		/**
		 * Set the name of the project based on the projectFile.
		 */
		private void setProjectName() {
			// A load failure is printed and leaves description null. createExistingProject then
			// builds a new one.
			IProjectDescription desc = null;
			try {
				IPath path = new Path(projectSystemFile.getPath());
				desc = ResourcesPlugin.getWorkspace().loadProjectDescription(
						path);
			} catch (CoreException e) {
				// no good couldn't get name
				e.printStackTrace();
			}

			if (desc == null) {
				this.description = null;
				projectName = projectSystemFile.getAbsoluteFile().getParentFile().getName();
			} else {
				this.description = desc;
				projectName = this.description.getName();
			}
		}

		/**
		 * @return Returns the name.
		 */
		public String getProjectName() {
			return projectName;
		}

	}

}
