/*
 * Editor input that wraps one task configuration working copy and derives its name, existence,
 * dirty state and IFile adapter from that copy and its task. Equality and hash code depend only on
 * the task name, so two inputs for tasks with the same name count as the same input.
 */
package com.elnerix.hwdiag.editor;

import com.elnerix.hwdiag.model.IHwDiagTaskEditorInput;
import com.elnerix.targettaskframework.model.ITaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

public class HwDiagTaskEditorInput extends PlatformObject implements IHwDiagTaskEditorInput
{
  /** Reference to the TargetTaskConfiguration backing the Target Task Editor Input **/
  private ITaskConfigurationWorkingCopy m_TargetTaskConfig = null;
  
  /**
   * Constructor 
   */
  public HwDiagTaskEditorInput(ITaskConfigurationWorkingCopy config)
  {
    m_TargetTaskConfig = config;
  }
  
  /**
   * Both getters return the same object, so callers that cast getTaskConfiguration to the working
   * copy type get this instance.
   */
  public ITaskConfiguration getTaskConfiguration()
  {
    return m_TargetTaskConfig;
  }

  public ITaskConfigurationWorkingCopy getTaskConfigurationWorkingCopy()
  {
    return m_TargetTaskConfig;
  }
  
  public boolean exists()
  {
    if (m_TargetTaskConfig == null)
      return false;
    
    if (m_TargetTaskConfig.getTask() != null)
      return true;
    
    return false;
  }

  public ImageDescriptor getImageDescriptor()
  {
    return null;
  }

  public String getName()
  {
    // With no configuration or task the name is empty rather than null.
    if (m_TargetTaskConfig == null || m_TargetTaskConfig.getTask() == null)
      return "";
    
    return m_TargetTaskConfig.getTask().getName();
  }

  public IPersistableElement getPersistable()
  {
    return null;
  }

  public String getToolTipText()
  {
    return "";
  }

  public boolean isDirty()
  {
    return m_TargetTaskConfig.isDirty();
  }

  public void rename(String name)
  {
    m_TargetTaskConfig.getTask().setName(name);
  }
  
  /**
   * @param obj
   * 
   * @return boolean
   * 
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object obj)
  {
    if (obj instanceof HwDiagTaskEditorInput)
    {
      HwDiagTaskEditorInput taskInput = (HwDiagTaskEditorInput)obj;
      // Compared by name only; with no task both names are the empty string, so two such inputs
      // are equal.
      if(getName().compareTo(taskInput.getName()) == 0)
        return true;
    }
    return false;
  }

  /**
   * 
   * @return int
   * 
   * @see java.lang.Object#hashCode()
   */
  public int hashCode()
  {
    String name = getName();
    // The null check covers a task that returns a null name; otherwise the hash follows the name,
    // matching equals.
    return name != null ? name.hashCode() : 0;
  }
  
  public Object getAdapter(Class adapterType)
  {
    // adapt to an IFile if possible
    if (adapterType  == IFile.class)
    {
      // The IFile is the task's full path resolved inside the project named by the task; if either
      // is missing, the request falls back to PlatformObject's default adapter lookup.
      String prj = getTaskConfigurationWorkingCopy().getTask().getProjectName();
      IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
      
      if (prj == null || root == null)
        return super.getAdapter(adapterType);
      else
      {
        IProject p = root.getProject(prj); 
        String taskPath = getTaskConfigurationWorkingCopy().getTask().getFullPath();
        
        if (p == null || taskPath == null)
          return super.getAdapter(adapterType);
        else
          return p.getFile(taskPath);
      }
    }
          
    return super.getAdapter(adapterType);
  }
}
