/*
 * Identifies a performance editor input by a data file plus a data object GUID. equals compares
 * only the file, so two inputs for the same file with different GUIDs count as equal, and the
 * workbench can reuse an editor already open on that file.
 */
package com.elnerix.analysis.editors.hierarchicalperf;

import com.elnerix.analysis.editors.IAnalysisEditorInput;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input for the HierarchicalPerfEditor.
 *  
 */
public final class HierarchicalPerfEditorInput implements IAnalysisEditorInput
{
	private IFile dfFile;
	private String doGUID;

	public HierarchicalPerfEditorInput(IFile dfFile, String doGUID)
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
		// The editor title is the file name followed by " Performance".
		return dfFile.getName() + " Performance";
	}

	public IFile getFile()
	{
		return dfFile;
	}

	public String getDataObjGUID()
	{
		return doGUID;
	}

	/**
	 * Returning null means the input is not saved, so the editor is not restored in later
	 * sessions.
	 */
	public IPersistableElement getPersistable()
	{
		return null;
	}

	public String getToolTipText()
	{
		return "Performance Data from the file " + dfFile.getFullPath().toString();
	}

	public Object getAdapter(Class adapter)
	{
		return null;
	}
	
	public boolean equals(Object obj) 
	{ 		
		if (obj == this) 
			return true; 
		if (obj instanceof HierarchicalPerfEditorInput)
		{
			return dfFile.equals(((HierarchicalPerfEditorInput)obj).dfFile);
		}
		return false; 		
	} 

}
