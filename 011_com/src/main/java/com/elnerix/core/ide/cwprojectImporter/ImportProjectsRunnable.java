/*
 * Imports each given project file into the workspace as a managed-build C/C++ project, one path at
 * a time, inside a single workspace operation. For each existing file it loads a model with
 * ProjectLoader and wraps it in a ProjectImporter with the managed-make option turned on. That
 * importer goes to Importer.importProject only when it supports managed make and has a selected
 * project type. The monitor counts one unit per path. A load failure (IOException) is logged, and
 * the loop moves on to the next path.
 */
package com.elnerix.core.ide.cwprojectImporter;

import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWProject;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ProjectLoader;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.osgi.util.NLS;

class ImportProjectsRunnable implements IWorkspaceRunnable {

	private final IPath paths[];

	ImportProjectsRunnable(IPath paths[]) {
		super();
		this.paths = paths;
	}

	public void run(IProgressMonitor monitor) throws CoreException {
		ErrorReporter error_reporter = new ErrorReporter();
		monitor
				.beginTask(
						Messages.ProjectImporterHandler_setImporterTitle,
						paths.length);
		// Cancellation is checked only before each path, so a cancel stops the loop before the
		// next file but not partway through an import.
		for (int i = 0; i < paths.length && !monitor.isCanceled(); i++) {
			File fMcpFile = paths[i].toFile();
			monitor.setTaskName(NLS.bind(
					Messages.Importer_importingProject, fMcpFile
							.getName()));
			// A path whose file does not exist is skipped silently, and no monitor work is
			// reported for it.
			if (fMcpFile.exists()) {
				try {
					ICWProject project_model = ProjectLoader
							.load(fMcpFile);
					ProjectImporter project_importer = new ProjectImporter();
					project_importer.setProject(project_model);
					project_importer
							.setOption(
									ProjectImporter.IMPORT_OPTION_MANAGED_MAKE,
									true);
					if (project_importer
							.isSupported(ProjectImporter.FLAG_SUPPORT_MANAGED_MAKE)
							&& project_importer.getSelectedProjectType() != null) {
						IProject project = ResourcesPlugin
								.getWorkspace()
								.getRoot()
								.getProject(
										project_importer
												.getEclipseProjectName(true));
						File file = new File(project_importer
								.getEclipseProjectLocation(true));
						// Proceeds when nothing is on disk at the target folder, or when a
						// workspace project of that name already exists. For example, an existing
						// folder with no matching project skips the import.
						boolean goodLocation = !file.exists() || project.exists();
						if (goodLocation) {
							Importer.importProject(
									new SubProgressMonitor(monitor, 1),
									ResourcesPlugin.getWorkspace()
											.getRoot().getProject(
													project_importer
															.getEclipseProjectName(true)),
									new Path(
											project_importer
													.getEclipseProjectLocation(true)),
									project_importer);
						}
					}
				} catch (IOException e) {
					error_reporter.logError(e);
				}
			}
		}
	}
}
