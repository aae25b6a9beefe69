package com.elnerix.analysis.editors.flatprofiler.cfv1;

import com.elnerix.analysis.editors.IAnalysisEditorInput;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input for one flat profiler data file. The data object GUID travels with the input but
 * plays no part in equality.
 */
public final class FlatProfilerEditorInput implements IAnalysisEditorInput 
{
	private IFile dfFile;
	private String doGUID;
	
    public FlatProfilerEditorInput(IFile dfFile, String doGUID)
    {
        this.dfFile = dfFile;
        this.doGUID = doGUID;
    }

    public boolean exists() 
    {
        return dfFile.exists();
    }

    public ImageDescriptor getImageDescriptor() 
    {
        return null;
    }

    public String getName() 
    {
        // The suffix is added with no separator, so "run.dat" gives "run.datCoverage".
        return dfFile.getName() + "Coverage";
    }

    public IFile getFile() 
    {
		return dfFile;
	}

    /**
     * Get the DataObject GUID
     * @return data object guid
     */
    public String getDataObjGUID() {
    	
		return doGUID;
	}

    public IPersistableElement getPersistable() 
    {
        return null;
    }

    public String getToolTipText() {
        return "Coverage Data from the file "+dfFile.getFullPath().toString();
    }

    /**
     * No adapters are provided
     */
    public Object getAdapter(Class adapter) 
    {
        return null;
    }

    //if two Editor inputs refer to the same file, they are the same even if doGUID is different
    public boolean equals(Object obj) 
    {
    	if (obj == this)
		{
			return true;
		}
		else if (obj instanceof FlatProfilerEditorInput)
		{
			return dfFile.equals(((FlatProfilerEditorInput)obj).dfFile);
		}
		
		return false;
    }
}
