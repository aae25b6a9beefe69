package com.elnerix.analysis.editors.stalls.sim;

import com.elnerix.analysis.editors.IAnalysisEditorInput;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

/**
 * Input for the StallsEditor
 * 
 */
public final class StallsEditorInput implements IAnalysisEditorInput {
	// The file
	private IFile dfFile;

	// The data object GUID
	private String doGUID;

	/**
	 * Creates a StallsEditorInput.
	 * 
	 * @param file
	 *            The data file
	 * @param doGUID
	 *            The data object GUID to display
	 */
	public StallsEditorInput(IFile file, String doGUID) {
		super();
		this.dfFile = file;
		this.doGUID = doGUID;
	}

	/**
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	public boolean exists() {
		// This defers to the workspace file, so the input stops existing once the data file is
		// deleted.
		return dfFile.exists();
	}

	/**
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/**
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	public String getName() {
		// The name is used in the tabs
		return dfFile.getName() + " Stalls usage";
	}

	/**
	 * 
	 * @return file
	 */
	public IFile getFile() {
		return this.dfFile;
	}

	/**
	 * 
	 * @return the data object GUID
	 */
	public String getDataObjGUID() {
		return this.doGUID;
	}

	/**
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	public IPersistableElement getPersistable() {
		// Returning null means the editor is not restored when the workbench restarts.
		return null;
	}

	/**
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	public String getToolTipText() {
		// This is shown if the mouse is over the editor tab name
		return "Stalls-usage Data from the file " + dfFile.getFullPath().toString();
	}

	/**
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * Method declared on Object.
	 */
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (obj instanceof StallsEditorInput) {
			// Equality compares only the file, not the GUID, so two inputs for different data
			// objects in one file are equal and the workbench reuses the open editor.
			return dfFile.equals(((StallsEditorInput) obj).dfFile);
		}
		return false;
	}

}
