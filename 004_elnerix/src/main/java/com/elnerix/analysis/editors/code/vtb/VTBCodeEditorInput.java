/*
 * Editor input that names VTBCode usage data by a workspace file and a data-object GUID. Its name
 * and tooltip come from the file, exists asks the file, and it provides no image, persistence or
 * adapters.
 */
package com.elnerix.analysis.editors.code.vtb;

import com.elnerix.analysis.editors.IAnalysisEditorInput;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

public final class VTBCodeEditorInput implements IAnalysisEditorInput 
{
	private IFile dfFile;
  private String doGUID;

	public VTBCodeEditorInput(IFile dfFile, String doGUID)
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
		return dfFile.getName() + " VTBCode usage";
	}

  public IFile getFile()
  {
    return dfFile;
  }

	public String getDataObjGUID()
	{
		return doGUID;
	}
  
	public IPersistableElement getPersistable()
	{
		return null;
	}

	public String getToolTipText()
	{
		return "VTBCode-usage Data from the file " + dfFile.getFullPath().toString();
	}

	public Object getAdapter(Class adapter)
	{
		return null;
	}

  /**
   * Compares only the file, so two inputs for the same file with different GUIDs count as equal to
   * the workbench.
   */
  public boolean equals(Object obj)
  {
    if (obj == this) return true;
    if (obj instanceof VTBCodeEditorInput)
    {
      return dfFile.equals(((VTBCodeEditorInput) obj).dfFile);
    }
    else return false;
  }
}
