/*
 * Identifies one trace data object inside one workspace data file, giving the editor the file and
 * the object's GUID. Its name and tooltip come from the file, and there is no image, persistence
 * or adapter.
 */
package com.elnerix.analysis.editors.trace.cfv1;

import com.elnerix.analysis.editors.trace.ITraceEditorInput;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

public final class CFv1TraceEditorInput implements ITraceEditorInput {
	private final IFile dfFile;
	private String doGUID;

	public CFv1TraceEditorInput(IFile dfFile, String guid) {
		this.dfFile = dfFile;
		this.doGUID = guid;
	}
	
	public boolean exists() {
		return dfFile.exists();
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return dfFile.getName() + " Trace";
	}

	public IFile getFile() {
		return dfFile;
	}
	
	public String getDataObjGUID() {
		return doGUID;
	}
	
	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return "Trace Data from the file " + dfFile.getFullPath().toString();
	}

	public Object getAdapter(Class adapter) {
		return null;
	}
	
	/**
	 * Equality looks only at the file, so two inputs for the same file but different GUIDs are
	 * equal.
	 */
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (obj instanceof CFv1TraceEditorInput) {
			return dfFile.equals(((CFv1TraceEditorInput) obj).dfFile);
		}
		return false;
	}
}
