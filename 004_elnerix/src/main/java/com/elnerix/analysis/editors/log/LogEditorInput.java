/*
 * Carries the data file and the data object GUID that LogEditor reads during init, and supplies
 * the name and tooltip shown for it, with no image, persistence or adapters.
 */
package com.elnerix.analysis.editors.log;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * 
 * This class implements the Editor Input interface to launch the Log editor.
 * 
 */
final public class LogEditorInput implements IEditorInput {
	private IFile dfFile;
	private String doGUID;

	public LogEditorInput(IFile dfFile, String doGUID) {
		this.dfFile = dfFile;
		this.doGUID = doGUID;
	}

	public boolean exists() {
		return dfFile.exists();
	}

	public ImageDescriptor getImageDescriptor() {
		return null; // no image
	}

	public String getName() {
		return dfFile.getName() + " Performance";
	}

	public IFile getFile() {
		return dfFile;
	}
	
	public String getDataObjGUID() {
		return doGUID;
	}

	public IPersistableElement getPersistable() {
		return null; // no persistence
	}

	public String getToolTipText() {
		return "Log Data for the data file " + dfFile.getFullPath().toString();
	}

	public Object getAdapter(Class adapter) {
		return null;
	}
	
	/**
	 * Two inputs are equal when they hold the same file; the GUID is not compared, so inputs for
	 * different objects of one file match.
	 */
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (obj instanceof LogEditorInput) {
			return dfFile.equals(((LogEditorInput)obj).dfFile);
		} else { 
			return false;
		}
	}
}
