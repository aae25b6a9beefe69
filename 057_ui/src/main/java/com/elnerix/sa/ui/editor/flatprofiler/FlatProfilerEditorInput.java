package com.elnerix.sa.ui.editor.flatprofiler;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * This class stores information about a FlatProfilerViewer.
 * It is specifically used for the FlatProfiler editors that
 * are opened in the SA application.
 *
 */
public class FlatProfilerEditorInput implements IEditorInput {

  private final String m_name;
  private final FlatProfilerInput m_input;

  public FlatProfilerEditorInput(FlatProfilerInput input, String name) {
    m_input = input;
    m_name = name;
  }

  public FlatProfilerInput getDataInput()
  {
    return m_input;
  }

  public boolean exists() {
    // The input exists only while it carries flat profiler data.
    if (m_input != null)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  public ImageDescriptor getImageDescriptor() {
    return null;
  }

  public String getName() {
    return m_name;
  }

  /**
   * No persistable element, so the workbench does not restore this editor on restart.
   */
  public IPersistableElement getPersistable() {
    return null;
  }

  public String getToolTipText() {
    return "";
  }

  @SuppressWarnings("rawtypes")
  public Object getAdapter(Class adapter) {
    // Offers no adapters for any type.
    return null;
  }
}
