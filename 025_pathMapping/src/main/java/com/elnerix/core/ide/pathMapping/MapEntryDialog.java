/*
 * Edits a source lookup map entry in a dialog. createDialogArea fills two text fields from the
 * entry's backend and local paths, and a browse button picks the local directory. okPressed writes
 * the trimmed texts back into the same entry object, so Cancel leaves the entry as it was.
 */
package com.elnerix.core.ide.pathMapping;

import org.eclipse.cdt.debug.internal.core.sourcelookup.MapEntrySourceContainer;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Edits one path mapping: the compilation path and the local path it maps to. OK writes both into
 * the given entry.
 */
public class MapEntryDialog extends Dialog {

	private MapEntrySourceContainer fEntry;
	private Text fCompilationPath;
	private Text fLocalPath;

	public MapEntryDialog(Shell parentShell, MapEntrySourceContainer entry) {
		super(parentShell);
		fEntry = entry;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.MapEntryDialog_Title);
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		// Three columns: a label, a text field, and a third cell that holds an empty label on the
		// first row and the browse button on the second.
		composite.setLayout(new GridLayout(3, false));

		new Label(composite, SWT.NONE).setText(Messages.PathMappingResolutionGroup_CompilationPath);
		fCompilationPath = new Text(composite, SWT.BORDER);
		fCompilationPath.setLayoutData(new GridData(400, SWT.DEFAULT));
		// An empty filler cell keeps the grid aligned, so the local path label starts the next
		// row.
		new Label(composite, SWT.NONE);
		if (fEntry.getBackendPath() != null)
			fCompilationPath.setText(fEntry.getBackendPath().toOSString());

		new Label(composite, SWT.NONE).setText(Messages.PathMappingResolutionGroup_LocalPath);
		fLocalPath = new Text(composite, SWT.BORDER);
		fLocalPath.setLayoutData(new GridData(400, SWT.DEFAULT));
		if (fEntry.getLocalPath() != null)
			fLocalPath.setText(fEntry.getLocalPath().toOSString());
		Button browse = new Button(composite, SWT.PUSH);
		browse.setText("..."); //$NON-NLS-1$
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog dialog = new DirectoryDialog(getShell());
				// The chooser opens at the directory currently typed; when it is cancelled it
				// returns null and the field keeps its text.
				dialog.setFilterPath(fLocalPath.getText());
				String dir = dialog.open();
				if (dir != null)
					fLocalPath.setText(dir);
			}
		});
		return composite;
	}

	protected void okPressed() {
		// The text is trimmed so that spaces around what the user typed do not become part of the
		// path.
		fEntry.setBackendPath(new Path(fCompilationPath.getText().trim()));
		fEntry.setLocalPath(new Path(fLocalPath.getText().trim()));
		super.okPressed();
	}
}
