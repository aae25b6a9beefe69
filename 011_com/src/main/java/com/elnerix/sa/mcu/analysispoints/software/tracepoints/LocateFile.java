package com.elnerix.sa.mcu.analysispoints.software.tracepoints;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Lets the user pick a source file of the project (the interrupt vector table's).
 */
public class LocateFile {

	private final Shell shell;
	private final IProject project;
	private String file = ""; //$NON-NLS-1$

	public LocateFile(Shell shell, IProject project) {
		this.shell = shell;
		this.project = project;
	}

	public void open() {
		FileDialog dialog = new FileDialog(shell, SWT.OPEN);
		dialog.setFilterExtensions(new String[] { "*.c", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
		if (project.getLocation() != null)
			dialog.setFilterPath(project.getLocation().toOSString());
		String chosen = dialog.open();
		file = chosen != null ? chosen : ""; //$NON-NLS-1$
	}

	/** The file picked, or "" when none was. */
	public String getFile() {
		return file;
	}
}
