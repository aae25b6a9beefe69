/*
 * Form editor for one hardware diagnostics task. init accepts only an IHwDiagTaskEditorInput,
 * addPages creates the single HwDiagPage, and doSave moves the page's values into the task
 * configuration working copy and then saves the task. Save As is disabled.
 */
package com.elnerix.hwdiag.editor;

import com.elnerix.hwdiag.model.IHwDiagTaskEditorInput;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;

public class HwDiagActionEditor extends FormEditor
{
  public static final String editorID = 
      "com.elnerix.hwdiag.editor.HwDiagActionEditor"; //$NON-NLS-1$

  /** The HwDiag Editor **/
  private HwDiagPage m_HwdiagPage = null;
  
  /**
   * Constructor
   */
  public HwDiagActionEditor()
  {
    super();
  }

  @Override
  public void dispose()
  {
    super.dispose();
  }

  public void doSave(IProgressMonitor monitor)
  {
    IEditorInput editorInput = getEditorInput();
    if (editorInput instanceof IHwDiagTaskEditorInput)
    {
      ITaskConfigurationWorkingCopy wc = 
        (ITaskConfigurationWorkingCopy)
        ((IHwDiagTaskEditorInput)editorInput).getTaskConfiguration();
      
      // Saving happens only when the task allows it. The page saves first so its sections commit
      // their values into the working copy; then the working copy and the task are saved, and
      // PROP_DIRTY is fired so the workbench updates the dirty marker.
      if (wc.getTask().canSave())
      {
        m_HwdiagPage.doSave(monitor);
        wc.doSave();
        wc.getTask().save();
        this.firePropertyChange(IEditorPart.PROP_DIRTY);
      }
    }
  }

  public void doSaveAs()
  {
  }

  @Override
  public void init(IEditorSite site, IEditorInput editorInput)
      throws PartInitException
  {
    // Any other input type fails here, before the part name is set or the base editor is
    // initialised.
    if (!(editorInput instanceof IHwDiagTaskEditorInput))
      throw new PartInitException("Invalid Input: Must be ITargetTaskEditorInput"); //$NON-NLS-1$

    setPartName(editorInput.getName());

    super.init(site, editorInput);
  }

  public boolean isSaveAsAllowed()
  {
    return false;
  }

  protected void addPages()
  {
    try
    {
      m_HwdiagPage = new HwDiagPage(this);
      addPage(m_HwdiagPage);
    }
    catch (PartInitException e)
    {
      e.printStackTrace();
    }
  }
}
