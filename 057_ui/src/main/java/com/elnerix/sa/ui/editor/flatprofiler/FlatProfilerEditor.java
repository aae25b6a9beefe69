/*
 * Shows flat profiler data in a read-only workbench editor. init accepts only a
 * FlatProfilerEditorInput and keeps its data input, and createPartControl, called after init, sets
 * the help context and lets that data input draw itself into the parent.
 */
package com.elnerix.sa.ui.editor.flatprofiler;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

import com.elnerix.sa.ui.UIHelp;

/**
 * This class holds flat profiler data in an editor.
 *
 */
public class FlatProfilerEditor extends EditorPart
{
  FlatProfilerInput m_dataInput = null;
  public void createPartControl(Composite parent)
  {
    try
    {
      // A failure here is only printed, so the data is still drawn.
      PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, UIHelp.Editor_Flat_Profiler);
    } catch (Exception E)
    {
      E.printStackTrace();
    }
    // Needs init to have set m_dataInput; a null data input fails here.
    m_dataInput.draw(parent);
  }

  public void doSave(IProgressMonitor monitor)
  {
  }

  public void doSaveAs()
  {
  }

  public boolean isSaveAsAllowed()
  {
    // Never dirty and never saved, so the save methods stay empty.
    return false;
  }

  public void setFocus()
  {
  }

  public boolean isDirty()
  {
    return false;
  }
  
  public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException
  {
    if (!(editorInput instanceof FlatProfilerEditorInput))
    {
      throw new PartInitException("This editor only opens Flat Profiler data");
    }
    setSite(site);
    setInput(editorInput);

    m_dataInput = ((FlatProfilerEditorInput) editorInput).getDataInput();
    setPartName(editorInput.getName());
  }
}
