package com.elnerix.debuggershell.views;

import java.io.File;

import org.eclipse.jface.fieldassist.IContentProposal;

/**
 * Completion proposal of a file or folder: it inserts the rest of the file's path after the
 * prefixLength characters of the path already typed.
 */
class FileProposal implements IContentProposal {
	private final File file;
	private final int prefixLength;
	private final int cursorPosition;

	FileProposal(File file, int prefixLength, int cursorPosition) {
		this.file = file;
		this.prefixLength = prefixLength;
		this.cursorPosition = cursorPosition;
	}

	public File getFile() {
		return file;
	}

	public String getContent() {
		String path = file.getAbsolutePath();
		String rest = path.length() > prefixLength ? path.substring(prefixLength) : ""; //$NON-NLS-1$
		return file.isDirectory() ? rest + File.separator : rest;
	}

	public int getCursorPosition() {
		return cursorPosition + getContent().length();
	}

	public String getDescription() {
		return null;
	}

	public String getLabel() {
		return file.isDirectory() ? file.getName() + File.separator : file.getName();
	}
}
