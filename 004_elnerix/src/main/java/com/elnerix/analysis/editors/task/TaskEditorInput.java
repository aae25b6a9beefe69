/*
 * Holds a data file and the GUID of one data object inside it, which TaskEditor reads through
 * getFile and getDataObjGUID. Existence follows the file; it gives no image, adapter or
 * persistable element, so the workbench cannot save and restore it.
 */
package com.elnerix.analysis.editors.task;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public final class TaskEditorInput implements IEditorInput {

	private IFile dfFile;
	private String doGUID;

	public TaskEditorInput(IFile dfFile, String doGUID)
	{
		this.dfFile = dfFile;
		this.doGUID = doGUID;
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	public boolean exists() {
		// Follows the file, so the input no longer exists once the data file is deleted.
		return (dfFile.exists());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return (null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	public String getName() {
		return (dfFile.getName() + " Performance");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	public IPersistableElement getPersistable() {
		return (null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	public String getToolTipText() {
		return ("Performance Data from the file " + dfFile.getFullPath().toString());
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter) {
		return (null);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof TaskEditorInput)) {	
			return false;
		}
		// Equality rests only on the file, not the GUID: two inputs for different objects in the
		// same file compare equal.
		return (dfFile.equals(((TaskEditorInput) obj).dfFile));
	}

	public IFile getFile() {
		return dfFile;
	}
	
	public String getDataObjGUID() {
		return doGUID;
	}

}
