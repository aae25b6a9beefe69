package com.elnerix.analysis.editors.abtimer;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * 
 * An editor input for ABTimer editors.
 * 
 */
public final class ABTimerEditorInput implements IEditorInput 
{	
    /** Data file resource */
    private IFile dfFile;
    
    /** Data Object GUID */
    private String doGUID; 
    
    /**
     * Create a new editor input from a IFile resource.
     */
    public ABTimerEditorInput(IFile file, String objGUID) 
    {
        dfFile = file;
        doGUID = objGUID;
    }
    /* (non-Javadoc)
     * 	@see org.eclipse.ui.IEditorInput#exists()
     */
    public boolean exists() 
    {
        // Requires a non-null file; existence tracks the workspace resource, not the data object.
        return dfFile.exists();
    }
    /* (non-Javadoc)
     * 	@see org.eclipse.ui.IEditorInput#getImageDescriptor()
     */
    public ImageDescriptor getImageDescriptor() 
    {
        return null;
    }
    /* (non-Javadoc)
     * 	@see org.eclipse.ui.IEditorInput#getName()
     */
    public String getName() 
    {
        // The tab title is the file name plus a suffix, e.g. "run.dat" shows as "run.dat
        // Performance".
        return dfFile.getName() + " Performance" ;
    }
    public IFile getFile() 
    {
        return dfFile;
    }
    /**
     * @return tha Data Object GUID
     */
    public String getDataObjGUID() 
    {
        return doGUID; 
    }
    /* (non-Javadoc)
     * 	@see org.eclipse.ui.IEditorInput#getPersistable()
     */
    public IPersistableElement getPersistable() 
    {
        // With no persistable element the workbench does not restore this editor on restart.
        return null;
    }
    /* (non-Javadoc)
     * 	@see org.eclipse.ui.IEditorInput#getToolTipText()
     */
    public String getToolTipText() 
    {
        return "Performance Data from the file " + dfFile.getFullPath().toString();
    }
    public Object getAdapter(Class adapter) 
    {
        return null;
    }
	/**
	 * Two inputs are equal when they refer to the same data file.
	 */
    public boolean equals(Object other) 
    {
        if (other == this)
        {
        	return true;
        }
        if (other instanceof ABTimerEditorInput)
		{            
			// Only the file is compared; two inputs for different data object GUIDs in the same
			// file count as equal.
			return dfFile.equals(((ABTimerEditorInput)other).dfFile);
		}
        return false;
    }
}
