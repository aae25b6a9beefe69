/*
 * Names what a CallPairEditor opens: one data file together with the GUID of one data object
 * inside it. It is passed to the editor's init, and the editor reads both values back through the
 * getters.
 */
package com.elnerix.analysis.editors.callpair;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * This class contains the implementation of the CallPairEditorInput class.
 */
public final class CallPairEditorInput
	implements IEditorInput {

	private IFile	dfFile;
	private String	doGUID;

	public CallPairEditorInput(IFile dfFile, String doGUID) {
		this.dfFile = dfFile;
		this.doGUID = doGUID;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	public boolean exists() {
		// Exists only while the underlying workspace file exists.
		return dfFile.exists();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	public String getName() {
		return dfFile.getName() + " Performance";
	}

	public IFile getFile() {
		return dfFile;
	}

	public String getDataObjGUID() {
		return doGUID;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	public IPersistableElement getPersistable() {
		// Returning null means the workbench cannot save and restore this input between sessions.
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	public String getToolTipText() {
		return "Performance Data from the file " + dfFile.getFullPath().toString();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter) {
		return null;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		// Equality compares only the file, so two inputs on the same file but with different GUIDs
		// count as equal.
		if (obj == this)
			return true;
		if (obj instanceof CallPairEditorInput)
			return dfFile.equals(((CallPairEditorInput)obj).dfFile);
		return false;
	}

}
