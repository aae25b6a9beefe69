package com.elnerix.analysis.editors.performance;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input naming one Perf data object, by GUID, inside a data file.
 */
public final class PerfEditorInput implements IEditorInput {
    private IFile dfFile; // the data file
    private String doGUID; // the guid of the specific Perf DataObj to be edited
    
    public PerfEditorInput(IFile dfFile, String doGUID) {
    	this.dfFile = dfFile;
    	this.doGUID = doGUID;
    }

	/**
	 * Returns whether the editor input exists.
	 * @return boolean
	 */
	public boolean exists() {
		// Existence depends only on the data file, not on the data object.
		return dfFile.exists();
	}

	/**
	 * Returns the image descriptor for this input.
	 * @return ImageDescriptor
	 */
	public ImageDescriptor getImageDescriptor() {
		// No image: the workbench falls back to its default.
		return null;
	}

	/**
	 * Returns the name of this editor input.
	 * @return String
	 */
	public String getName() {
		// For a file "run.df" the name is "run.df Performance".
		return dfFile.getName() + " Performance";
	}

	/**
	 * Method getFile.
	 * @return IFile
	 */
	public IFile getFile() {
		return dfFile;
	}

    /**
     * Method getDataObjGUID.
     * @return String
     */
    public String getDataObjGUID() {
        return doGUID;
    }

	/**
	 * Returns <code>null</code>; this input is not persistable.
	 */
	public IPersistableElement getPersistable() {
		// With no persistable element, the workbench cannot restore this editor after a restart.
		return null;
	}

	/**
	 * Returns the tool tip text for this editor input.
	 * @return String
	 */
	public String getToolTipText() {
		return "Performance Data from the file " + dfFile.getFullPath().toString();
	}

	/**
	 * Returns an object which is an instance of the given class
	 * associated with this object.  Returns <code>null</code> if
	 * no such object can be found.<p>
	 */
	public Object getAdapter(Class adapter) {
		return null;
	}
	
	/**
	 * Equality uses only the data file. Two inputs for different GUIDs in the same file compare
	 * equal.
	 */
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		// test for equality based upon the data file
		if (obj instanceof PerfEditorInput)
			return dfFile.equals(((PerfEditorInput)obj).dfFile);
		return false;
	}		
}
