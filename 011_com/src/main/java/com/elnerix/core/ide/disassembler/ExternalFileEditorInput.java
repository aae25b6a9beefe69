package com.elnerix.core.ide.disassembler;

import java.io.File;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.ui.ide.FileStoreEditorInput;

/** An editor input for a file outside the workspace, such as the tool's output. */
class ExternalFileEditorInput extends FileStoreEditorInput {

	ExternalFileEditorInput(File file) {
		super(EFS.getLocalFileSystem().fromLocalFile(file));
	}
}
