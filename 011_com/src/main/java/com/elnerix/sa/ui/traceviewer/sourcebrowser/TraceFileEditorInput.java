package com.elnerix.sa.ui.traceviewer.sourcebrowser;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.part.FileEditorInput;

/**
 * File editor input that is equal to any other trace file editor input,
 * so a single editor is reused for all trace source files.
 */
public class TraceFileEditorInput extends FileEditorInput {

	public TraceFileEditorInput(IFile file) {
		super(file);
	}

	/**
	 * Equality ignores the file, so any two instances match; instances of other input classes
	 * never match.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof TraceFileEditorInput;
	}
}
