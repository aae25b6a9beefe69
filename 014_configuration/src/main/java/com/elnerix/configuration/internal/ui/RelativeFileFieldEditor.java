package com.elnerix.configuration.internal.ui;

import com.elnerix.configuration.controllers.InputFileSelectionBlock;

import java.io.File;

import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * Edits a file path that may hold workspace variables (e.g. ${workspace_loc}), checked as
 * resolved: a file that must exist must be there; else the path must not name a directory.
 */
public class RelativeFileFieldEditor extends FileFieldEditor {

	private final boolean mustExist;

	/**
	 * @param message the text shown as the tooltip of the path field
	 * @param mustExist whether the file must exist
	 */
	public RelativeFileFieldEditor(String name, String labelText, String message, boolean mustExist, Composite parent) {
		super(name, labelText, false, parent);
		this.mustExist = mustExist;
		if (message != null)
			getTextControl(parent).setToolTipText(message);
	}

	@Override
	protected boolean checkState() {
		String path = getStringValue().trim();
		File file = new File(InputFileSelectionBlock.substituteMacros(path));
		boolean ok = path.length() > 0 && (file.isFile() || (!mustExist && !file.isDirectory()));
		if (ok)
			clearErrorMessage();
		else
			showErrorMessage(getErrorMessage());
		return ok;
	}
}
