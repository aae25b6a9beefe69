package com.elnerix.analysis.editors.trace.hcs08;

import com.elnerix.analysis.editors.trace.ITraceEditorInput;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input that pairs a trace data file with a data object GUID. Identity comes from the file
 * alone.
 */
public final class HCS08TraceEditorInput implements ITraceEditorInput {
	
	private final IFile dfFile;
	private String doGUID;
	
	/**
	 * dfFile must be non-null, because exists, getName, getToolTipText and equals all dereference
	 * it.
	 */
	public HCS08TraceEditorInput(IFile dfFile, String doGUID){
		this.dfFile = dfFile;
		this.doGUID = doGUID;
	}

	/**
     * Returns true if input file exists, otherwise false.
     */
    public boolean exists()
    {
        return dfFile.exists();
    }
    
    /**
     * Returns the image descriptor for this input element.
     * Clients may return null if no descriptor is applicable.
     */
    public ImageDescriptor getImageDescriptor()
    {
        return null;
    }

    /**
     * Returns the name of this input element for display purposes.
     * Typically this is the name of the file being edited.
     */
    public String getName()
    {
        // For example, a file named run.dat is shown as "run.dat Trace".
        return dfFile.getName() + " Trace";
    }
    
    /**
     * Returns the underlying file for this input element, or null
     * if there is none. 
     */
    public IFile getFile()
    {
        return dfFile;
    }
    
    /**
     * Returns the data file object GUID for this input element. 
     */
    public String getDataObjGUID()
    {
        return doGUID;
    }
    
    /**
     * Returns an object which is an instance of the given class
     * associated with this object. Returns null if no such object
     * can be found.
     * 
     * @param adapter - the adapter class to look for 
     */
    public Object getAdapter(Class adapter)
    {
        return null;
    }
    
    /**
     * Returns an object that can be used to save the state of this
     * element, or null if this element does not exist. This element
     * can later be recreated later using the factory id given by
     * getFactoryId.
     */
    public IPersistableElement getPersistable()
    {
        // A null persistable means the workbench does not restore this editor on restart.
        return null;
    }
    
    /** 
     * Returns the tool tip text for this element.
     */
    public String getToolTipText()
	{
        return "Trace Data from the file " + dfFile.getFullPath().toString();
	}
    
	/**
     * Returns true if this input element refers to the same file/text as
     * another element.
     */
    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        
        // Inputs for the same file compare equal even when their GUIDs differ.
        if (obj instanceof HCS08TraceEditorInput)
        {
            return dfFile.equals(((HCS08TraceEditorInput)obj).dfFile);
        }
        return false;
    }

}
