package com.elnerix.analysis.dialogs;

import java.io.ByteArrayInputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.SaveAsDialog;

/**
 * Asks for the folder and name of a new file, starting at the selected resource; the workbench's
 * Save As dialog does the asking. After OK, {@link #createNewFile()} makes the (empty) file.
 */
public class NewFileCreationDialog extends SaveAsDialog {

	private IPath containerFullPath;
	private String fileName;

	public NewFileCreationDialog(Shell parentShell, IStructuredSelection selection) {
		super(parentShell);
		Object first = selection == null ? null : selection.getFirstElement();
		if (first instanceof IFile)
			setOriginalFile((IFile) first);
		else if (first instanceof IResource)
			setOriginalName(((IResource) first).getName());
	}

	@Override
	protected void okPressed() {
		super.okPressed();
		IPath result = getResult();
		if (result != null) {
			containerFullPath = result.removeLastSegments(1);
			fileName = result.lastSegment();
		}
	}

	public IPath getContainerFullPath() {
		return containerFullPath;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Creates the file named in the dialog (empty, unless it exists) and returns it.
	 */
	public IFile createNewFile() throws CoreException {
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(containerFullPath.append(fileName));
		if (!file.exists())
			file.create(new ByteArrayInputStream(new byte[0]), true, null);
		return file;
	}
}
