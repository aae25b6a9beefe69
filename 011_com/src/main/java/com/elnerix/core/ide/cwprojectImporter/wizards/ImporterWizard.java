/*
 * Imports a legacy project file into a new workspace project. The file is read from the workbench
 * selection in init, or from a file dialog when addPages finds none loaded. The parsed project is
 * kept in the ProjectImporter that every page shares. Finishing is allowed only after a project
 * has been read, and performFinish runs Importer.importProject with the chosen project handle and
 * location.
 */
package com.elnerix.core.ide.cwprojectImporter.wizards;

import com.elnerix.core.ide.cwprojectImporter.Importer;
import com.elnerix.core.ide.cwprojectImporter.ProjectImporter;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ProjectLoader;
import com.elnerix.core.ide.newprojectwizard.CWWizard;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Imports a project file of the legacy IDE: the new project's name and location, the import
 * options, the source trees, the access paths and the files not found; on finish the project
 * is made by {@link Importer}.
 */
public class ImporterWizard extends CWWizard implements IImportWizard {

	private final ProjectImporter fImporter = new ProjectImporter();

	public ImporterWizard() {
		setWindowTitle(NLS.bind(Messages.ImporterWizard_title, null));
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		Object selected = selection != null ? selection.getFirstElement() : null;
		// Only an .mcp file, matched without regard to case, is preloaded; any other selection
		// leaves the project unset, so addPages asks for a file.
		if (selected instanceof IFile && "mcp".equalsIgnoreCase(((IFile) selected).getFileExtension())) //$NON-NLS-1$
			setStartingFile(((IFile) selected).getLocation());
	}

	/**
	 * Reads the project file to import.
	 */
	public void setStartingFile(IPath file) {
		try {
			// If loading throws, setProject is never reached, so the importer keeps the project it
			// held before; the user is shown the path and the exception message.
			fImporter.setProject(ProjectLoader.load(file.toFile()));
		} catch (IOException e) {
			MessageDialog.openError(getShell(), NLS.bind(Messages.ImporterWizard_title, null),
					NLS.bind(Messages.ImporterWizard_cannotRead, file.toOSString(), e.getMessage()));
		}
	}

	public void addPages() {
		if (fImporter.getProject() == null) {
			// Uses the active workbench window's shell when the wizard has no shell yet.
			FileDialog dialog = new FileDialog(getShell() != null ? getShell() : org.eclipse.ui.PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getShell(), SWT.OPEN);
			dialog.setFilterExtensions(new String[] { "*.mcp", "*" }); //$NON-NLS-1$ //$NON-NLS-2$
			String file = dialog.open();
			if (file != null)
				setStartingFile(new Path(file));
		}
		namePage = new ProjectNamePage();
		// The name is prefilled only when a project was read; a cancelled dialog leaves it unset
		// and keeps canFinish false.
		if (fImporter.getProject() != null)
			namePage.setInitialProjectName(fImporter.getEclipseProjectName(true));
		addPage(namePage);
		addPage(new OptionsPage(fImporter));
		addPage(new GlobalsPage(fImporter));
		addPage(new AccessPathPage(fImporter));
		addPage(new FileNotFoundPage(fImporter));
	}

	public boolean canFinish() {
		return fImporter.getProject() != null && super.canFinish();
	}

	public boolean performFinish() {
		final IProject project = getProjectHandle(null);
		final IPath location = getLocationPath();
		// A one-element array lets the anonymous runnable pass its result back, since it can only
		// capture final locals.
		final boolean[] imported = new boolean[1];
		try {
			// the import reads the pages and dispatches the UI's events: it runs in the UI thread
			getContainer().run(false, true, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) {
					imported[0] = Importer.importProject(monitor, project, location, fImporter);
				}
			});
		} catch (InvocationTargetException e) {
			// A failed or cancelled run reports that the finish did not succeed, so the wizard
			// stays open.
			return false;
		} catch (InterruptedException e) {
			return false;
		}
		return imported[0];
	}
}
