/*
 * Holds the data file and the GUID of one data object for MemEditor to open. It gives the
 * workbench the name, tooltip, existence check and equality it uses to manage the editor.
 */
package com.elnerix.analysis.editors.memory;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public final class MemEditorInput
  implements IEditorInput
{
  private IFile dfFile;
  private String doGUID;
  
  public MemEditorInput(IFile dfFile, String doGUID)
  {
    this.dfFile = dfFile;
    this.doGUID = doGUID;
  }
  
  public boolean exists()
  {
    // The input exists only as long as the data file exists in the workspace.
    return this.dfFile.exists();
  }
  
  public ImageDescriptor getImageDescriptor()
  {
    return null;
  }
  
  public String getName()
  {
    return this.dfFile.getName() + " Performance";
  }
  
  public IFile getFile()
  {
    return this.dfFile;
  }
  
  public String getDataObjGUID()
  {
    return this.doGUID;
  }
  
  public IPersistableElement getPersistable()
  {
    // With no persistable element, the workbench does not restore this editor after a restart.
    return null;
  }
  
  public String getToolTipText()
  {
    return "Performance Data from the file " + this.dfFile.getFullPath().toString();
  }
  
  public Object getAdapter(Class adapter)
  {
    return null;
  }
  
  /**
   * Equality compares only the data file. Two inputs for the same file are equal whatever their
   * data object GUIDs.
   */
  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if ((obj instanceof MemEditorInput)) {
      return this.dfFile.equals(((MemEditorInput)obj).dfFile);
    }
    return false;
  }
}
