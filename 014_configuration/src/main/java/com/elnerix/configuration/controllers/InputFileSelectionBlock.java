package com.elnerix.configuration.controllers;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A labelled text field for a file path with a Browse button. The path may hold workspace
 * variables such as ${workspace_loc}, which substituteMacros resolves.
 */
public class InputFileSelectionBlock {

	private final String labelText;
	private final String browseText;
	private final boolean isDirectory;
	private final ModifyListener listener;
	private Text text;
	private String path = ""; //$NON-NLS-1$
	private boolean mustExist;
	private String[] filterExtensions;
	private String[] filterNames;

	/**
	 * @param labelText the label of the field
	 * @param browseText the text of the Browse button
	 * @param isDirectory whether a directory is chosen instead of a file
	 * @param listener told of every change of the path, or null
	 * @param initialPath the path shown first, or null
	 */
	public InputFileSelectionBlock(String labelText, String browseText, boolean isDirectory,
			ModifyListener listener, String initialPath) {
		this.labelText = labelText;
		this.browseText = browseText;
		this.isDirectory = isDirectory;
		this.listener = listener;
		if (initialPath != null)
			path = initialPath;
	}

	/**
	 * @return the text with the workspace variables in it resolved; the text itself when one is
	 * unknown
	 */
	public static String substituteMacros(String text) {
		if (text == null)
			return null;
		try {
			return VariablesPlugin.getDefault().getStringVariableManager().performStringSubstitution(text);
		} catch (CoreException e) {
			return text;
		}
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Label label = new Label(composite, SWT.NONE);
		label.setText(labelText != null ? labelText : ""); //$NON-NLS-1$
		text = new Text(composite, SWT.SINGLE | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 300;
		text.setLayoutData(gd);
		text.setText(path);
		if (listener != null)
			text.addModifyListener(listener);
		Button browse = new Button(composite, SWT.PUSH);
		browse.setText(browseText);
		browse.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String chosen;
				if (isDirectory) {
					DirectoryDialog dialog = new DirectoryDialog(text.getShell());
					dialog.setFilterPath(substituteMacros(text.getText()));
					chosen = dialog.open();
				} else {
					FileDialog dialog = new FileDialog(text.getShell(), mustExist ? SWT.OPEN : SWT.SAVE);
					dialog.setFileName(substituteMacros(text.getText()));
					if (filterExtensions != null)
						dialog.setFilterExtensions(filterExtensions);
					if (filterNames != null)
						dialog.setFilterNames(filterNames);
					chosen = dialog.open();
				}
				if (chosen != null)
					setFilePath(chosen);
			}
		});
	}

	/**
	 * @param initialPath the path shown
	 * @param mustExist whether only an existing file is valid
	 * @param filterExtensions the file name patterns offered by Browse
	 * @param filterNames their names
	 */
	public void initialize(String initialPath, boolean mustExist, String[] filterExtensions, String[] filterNames) {
		this.mustExist = mustExist;
		this.filterExtensions = filterExtensions;
		this.filterNames = filterNames;
		setFilePath(initialPath);
	}

	public void setFilePath(String filePath) {
		path = filePath != null ? filePath : ""; //$NON-NLS-1$
		if (text != null && !text.isDisposed() && !text.getText().equals(path))
			text.setText(path);
	}

	public String getFilePath() {
		if (text != null && !text.isDisposed())
			path = text.getText();
		return path;
	}

	/**
	 * @return whether the path is given and, resolved, names an existing file when one must
	 * exist, or else a file in an existing directory
	 */
	public boolean isValid() {
		String p = getFilePath().trim();
		if (p.length() == 0)
			return false;
		java.io.File file = new java.io.File(substituteMacros(p));
		if (mustExist || isDirectory)
			return isDirectory ? file.isDirectory() : file.isFile();
		java.io.File parent = file.getAbsoluteFile().getParentFile();
		return file.exists() || (parent != null && parent.isDirectory());
	}
}
