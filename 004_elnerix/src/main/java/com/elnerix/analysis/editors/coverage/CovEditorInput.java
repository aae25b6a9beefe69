/*
 * Names a coverage data set to the editor framework as a workspace data file plus a data-object
 * GUID string. Existence, name and tooltip all come from the file.
 */
package com.elnerix.analysis.editors.coverage;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input for coverage data taken from a data file.
 */
public final class CovEditorInput implements IEditorInput {
	// data inputs of this editor
	private IFile dfFile;
	/**
	 * Exposed only through getDataObjGUID and not used by equals.
	 */
	private String doGUID;
	
	public CovEditorInput(IFile dfFile, String doGUID) {
		this.dfFile = dfFile;
		this.doGUID = doGUID;
	}

	/*
	 * @see IEditorInput#exists()
	 */
	public boolean exists() {
		return dfFile.exists();
	}

	/*
	 * @see IEditorInput#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/*
	 * @see IEditorInput#getName()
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
	
	/*
	 * @see IEditorInput#getPersistable()
	 */
	public IPersistableElement getPersistable() {
		// Returning null means the workbench does not persist or restore this input.
		return null;
	}

	/*
	 * @see IEditorInput#getToolTipText()
	 */
	public String getToolTipText() {
		return "Performance Data from the file " +
				dfFile.getFullPath().toString();
	}

	/*
	 * @see IAdaptable#getAdapter(Class)
	 */
	public Object getAdapter(Class adapter) {
		return null;
	}

	/*
	 * @see Object#equals(Object)
	 */
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (obj instanceof CovEditorInput) {
			CovEditorInput dfei = (CovEditorInput) obj;
			// Only the file is compared, so two inputs for different GUIDs in the same file are
			// equal.
			return dfFile.equals(dfei.dfFile);
		}

		return false;
	}

}
