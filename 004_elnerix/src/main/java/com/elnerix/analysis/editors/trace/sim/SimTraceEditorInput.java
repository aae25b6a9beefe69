package com.elnerix.analysis.editors.trace.sim;

import com.elnerix.analysis.editors.trace.ITraceEditorInput;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

/**
 * SimTraceEditorInput provides a named container for             
 * the trace data
 */
public final class SimTraceEditorInput 
	implements ITraceEditorInput {

	// The Data Object file associated with the trace editor
	private final IFile dfFile;
	// The Data Object GUID
	private String doGUID;
	
	/**
	 * SimTraceEditorInput
	 * 
	 * @param file - the file whose trace editor contents are
	 * 		  represented by this editor
	 * @param doGUID - The GUID of the Data Object whose Trace is
	 * 		  represented by this editor
	 */
	public SimTraceEditorInput(IFile file, String doGUID) {
		// The file must be non-null, since exists, getName, getToolTipText and equals all
		// dereference it.
		this.dfFile = file;
		this.doGUID = doGUID;
	}
	
	/**
     * exists
     *
     * @return boolean - true if the element exists in the workbench
	 */
	public boolean exists() {
		return dfFile.exists();
	}
	
	/**
     * getImageDescriptor
     * 
	 * @see ITraceEditorInput#getImageDescriptor()
	 * 
	 * @return null for now
	 */
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/**
     * getName
     * 
     * @return String
	 */
	public String getName() {
		// A file named a.txt gives the name "a.txt Trace".
		return dfFile.getName()+" Trace";
	}

	/**
     * getFile
     * 
     * @see com.elnerix.analysis.editors.trace.ITraceEditorInput
	 */
	public IFile getFile() {
		return dfFile;
	}
    /**
     * getDataObjGUID
     * 
     * @see com.elnerix.analysis.editors.trace.ITraceEditorInput
     */
    public String getDataObjGUID(){
        return this.doGUID;
    }
    
	/**
	 * getPersistable
     * 
 	 * @see ITraceEditorInput#getPersistable()
	 * 
	 * @return null for now
     */
	public IPersistableElement getPersistable() {
		// With no persistable element, the workbench does not save this input, so the editor is
		// not restored in a later session.
		return null;
	}

	/**
	 * getToolTipText
     * 
 	 * @see ITraceEditorInput#getToolTipText()
     */
	public String getToolTipText() {
		return "Trace Data from the file " + dfFile.getFullPath().toString();
	}

	/**
     * getAdapter
     *
	 * @see ITraceEditorInput#getAdapter(java.lang.Class)
     */
	public Object getAdapter(Class adapter) {
		return null;
	}

	/**
	 * Equals method
	 * 
	 * @return boolean - true if the input matches the one used to initialize this object
	 */
	public boolean equals(Object obj) {
		// Check if the specified object is this object. If it is, then return true
		if(obj == this) return true;
		
		// If the specified object is not a SimTraceEditorInput, then return false.
		if(!(obj instanceof SimTraceEditorInput)) return false;
		
		// Inputs match on the file alone, and the GUID is ignored. Two inputs for the same file
		// but different GUIDs therefore compare equal.
		return dfFile.equals(((SimTraceEditorInput) obj).dfFile);
	}
}
