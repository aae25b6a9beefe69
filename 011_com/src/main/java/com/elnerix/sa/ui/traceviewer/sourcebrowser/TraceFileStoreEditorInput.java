package com.elnerix.sa.ui.traceviewer.sourcebrowser;

import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.ui.ide.FileStoreEditorInput;

/**
 * File store editor input that is equal to any other trace file store editor input,
 * so a single editor is reused for all trace source files.
 */
public class TraceFileStoreEditorInput extends FileStoreEditorInput {

	public TraceFileStoreEditorInput(IFileStore fileStore) {
		super(fileStore);
	}

	/**
	 * Equality ignores the file store, so any two instances match; instances of other input
	 * classes never match.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof TraceFileStoreEditorInput;
	}
}
