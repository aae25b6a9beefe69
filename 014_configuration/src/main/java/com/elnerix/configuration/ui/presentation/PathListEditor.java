/*
 * Edits a list of paths that the preference store keeps as one text. createList joins the items
 * with the delimiter, parseString splits a stored text back into trimmed, non-blank paths, and Add
 * opens a directory or file dialog. With validation on, a chosen path counts only if it names an
 * existing directory or file of the expected kind once its macros are resolved.
 */
package com.elnerix.configuration.ui.presentation;

import com.elnerix.configuration.controllers.InputFileSelectionBlock;
import com.elnerix.configuration.model.IValue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.ListEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Edits a list of files or directories, stored as one text with the paths separated by
 * IValue.PathListVal.delimiter.
 */
public class PathListEditor extends ListEditor {

	private final String chooserLabel;
	private final boolean isDirectory;
	private final String[] extensionFilters;
	private final boolean doValidate;

	/**
	 * @param chooserLabel the title of the file or directory dialog
	 * @param doValidate whether every path must name an existing file or directory
	 */
	public PathListEditor(String name, String labelText, String chooserLabel, Composite parent,
			boolean isDirectory, String[] extensionFilters, boolean doValidate) {
		// The no-argument base constructor is used, so init and createControl are called here,
		// after the fields are set.
		this.chooserLabel = chooserLabel;
		this.isDirectory = isDirectory;
		this.extensionFilters = extensionFilters;
		this.doValidate = doValidate;
		init(name, labelText);
		createControl(parent);
	}

	@Override
	protected String createList(String[] items) {
		StringBuilder sb = new StringBuilder();
		// The delimiter goes only between items, so a single item is stored unchanged and an empty
		// list becomes an empty text.
		for (int i = 0; i < items.length; i++) {
			if (i > 0)
				sb.append(IValue.PathListVal.delimiter);
			sb.append(items[i]);
		}
		return sb.toString();
	}

	@Override
	protected String[] parseString(String stringList) {
		List<String> paths = new ArrayList<String>();
		// String.split reads the delimiter as a regular expression; blank pieces are dropped, so
		// an empty text yields an empty list.
		for (String path : stringList.split(IValue.PathListVal.delimiter)) {
			if (path.trim().length() > 0)
				paths.add(path.trim());
		}
		return paths.toArray(new String[paths.size()]);
	}

	@Override
	protected String getNewInputObject() {
		String path;
		if (isDirectory) {
			DirectoryDialog dialog = new DirectoryDialog(getShell());
			dialog.setText(chooserLabel);
			path = dialog.open();
		} else {
			FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
			dialog.setText(chooserLabel);
			if (extensionFilters != null)
				dialog.setFilterExtensions(extensionFilters);
			path = dialog.open();
		}
		// Validation is skipped when the dialog was cancelled and returned null; a path that fails
		// validation also returns null, which adds nothing to the list.
		if (path != null && doValidate) {
			File file = new File(InputFileSelectionBlock.substituteMacros(path));
			if (isDirectory ? !file.isDirectory() : !file.isFile())
				return null;
		}
		return path;
	}
}
