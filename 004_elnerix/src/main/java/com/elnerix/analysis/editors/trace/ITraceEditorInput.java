/*
 * Trace editor input giving its workspace file and data object GUID.
 */
package com.elnerix.analysis.editors.trace;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IEditorInput;

public interface ITraceEditorInput extends IEditorInput {

	public IFile getFile();
	
	public String getDataObjGUID();
}
