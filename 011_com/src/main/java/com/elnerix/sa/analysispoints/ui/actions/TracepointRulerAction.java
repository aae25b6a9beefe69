package com.elnerix.sa.analysispoints.ui.actions;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IAdapterManager;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Encapsulates all information needed to execute the toggle tracepoint action
 * on a toggle tracepoint target.
 *
 * This is a wrapper class that maps to the ToggleTracepointAdapter.
 *
 */
public class TracepointRulerAction extends AbstractAnalysispointRulerAction {

  private ToggleTracepointAdapter m_targetAdapter;

  /**
   * Returns the ruler action's toggle tracepoint target adapter,
   * possibly <code>null</code>.
   *
   * @return the ruler action's toggle tracepoint target adapter or <code>null</code>
   */
  @Override
  protected ToggleTracepointAdapter getTargetAdapter() {
    return m_targetAdapter;
  }

  /**
   * Finds the toggle tracepoint target adapter for the specified part,
   * falling back to a new ToggleTracepointAdapter.
   */
  @Override
  protected void setTargetAdaptor(final IWorkbenchPart targetPart) {
    // The part is stored even when null, and an adapter is still assigned below.
    setTargetPart(targetPart);
    if (targetPart != null) {
      // Lookup order: the part's resource, the editor input's resource, the part itself, and
      // finally a new adapter. After this method the adapter is never null.
      IResource resource = targetPart.getAdapter(IResource.class);
      if (resource == null && targetPart instanceof IEditorPart) {
        resource = ((IEditorPart)targetPart).getEditorInput().getAdapter(IResource.class);
      }
      if (resource != null) {
        m_targetAdapter = getAdapter(resource);
      }
      if (m_targetAdapter == null) {
        m_targetAdapter = getAdapter(targetPart);
      }
    }
    if (m_targetAdapter == null) {
      m_targetAdapter = new ToggleTracepointAdapter();
    }
  }

  /**
   * Returns the ToggleTracepointAdapter for the given adaptable,
   * possibly null.
   */
  @Override
  protected ToggleTracepointAdapter getAdapter(final IAdaptable adaptable) {
    // A direct adapter is preferred. The adapter manager is asked only if it has an
    // IToggleAnalysispointTarget adapter for this object, and loadAdapter may activate the
    // contributing plug-in.
    Object adapter = adaptable.getAdapter(ToggleTracepointAdapter.class);
    if (adapter == null) {
      final IAdapterManager adapterManager = Platform.getAdapterManager();
      if (adapterManager.hasAdapter(adaptable, IToggleAnalysispointTarget.class.getName())) {
        adapter = adapterManager.loadAdapter(adaptable, ToggleTracepointAdapter.class.getName());
      }
    }
    return (ToggleTracepointAdapter)adapter;
  }
}
