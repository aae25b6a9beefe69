/*
 * Toggles a line tracepoint from an editor ruler by handing the selected line to the tracepoint
 * adapter. Subclasses set the trigger id, trace action, tracepoint type and allowed platforms in
 * the protected fields before calling init. The action is enabled only while the adapter reports
 * one of those platforms for the current selection.
 */
package com.elnerix.sa.analysispoints.ui.actions;

import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.MessageResourceBundle;
import com.elnerix.sa.model.PlatformType;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.texteditor.IUpdate;

public abstract class ToggleTracePointRulerAction extends TracepointRulerAction implements IUpdate {


  protected String m_ManagerName = "";
  /**
   * Becomes the action id in init, so a subclass must assign it before calling init.
   */
  protected String m_TriggerId = "";
  /**
   * Passed unchanged to the adapter on each run; the adapter compares it with an existing
   * tracepoint's action to decide between removing and updating.
   */
  protected int m_TraceAction = -1;
  protected AnalysispointsConstants.TracePointType m_Type = AnalysispointsConstants.TracePointType.HARDWARE_TP;
  /**
   * Platforms for which update enables the action; defaults to ARM and PA.
   */
  protected PlatformType m_Platforms[] = new PlatformType[] {PlatformType.TYPE_ARM, PlatformType.TYPE_PA};

  protected void init(final IWorkbenchPart part, final IVerticalRulerInfo ruler) {
    setVerticalRulerInfo(ruler);
    setTargetAdaptor(part);
    setId(m_TriggerId);
  }

  /**
   * Hook that lets a subclass skip toggling; when it returns true, run does nothing. The base
   * class always returns false.
   */
  protected boolean keepExistingTrigger(ToggleTracepointAdapter tpAdapter) throws CoreException{

    return false;
  }

  /**
   * Picks the manager from the platform of the part's project: ARM gives "ARMTracepointsManager"
   * and PA gives "TracepointsManager". Any other platform gives null, which is then passed on as
   * the manager name.
   */
  protected String getManagerName(ToggleTracepointAdapter tpAdapter) throws CoreException{

    IProject proj = tpAdapter.getProject(getTargetPart());
    PlatformType type = PlatformType.getPlatformType(proj);

    if (type == PlatformType.TYPE_ARM) {
      return "ARMTracepointsManager";
    } else if (type == PlatformType.TYPE_PA) {
      return "TracepointsManager";
    }
    return null;
  }


  @Override
  public void run() {
    ToggleTracepointAdapter tpAdapter = getTargetAdapter();
    if (tpAdapter != null) {
      try {
        if (!keepExistingTrigger(tpAdapter)) {
          final String managerName = getManagerName(tpAdapter);
          tpAdapter.toggleLineTracepoints(getTargetPart(), getTargetSelection(), m_TraceAction, m_Type, managerName);
        }
      } catch (final CoreException e) {
        // Only a CoreException reaches the user, as an error dialog showing its status. Any other
        // exception is just logged.
        ErrorDialog.openError(getTargetPart().getSite().getShell(), MessageResourceBundle.ToggleAnalysispointRulerAction_Error_1, MessageResourceBundle.ToggleAnalysispointRulerAction_Operation_failed_1, e.getStatus());
      } catch (final Exception e) {
        AnalysispointsPlugin.log(e);
      }
    }
  }

  @Override
  public void update() {
    // Without an adapter the enabled state is left as it was.
    if(getTargetAdapter()==null)
      return;

    final PlatformType type = getSelectedPlatformType();
    // Linear scan; for example, a PA selection with the default platforms matches the second
    // entry, so the action is enabled.
    for (PlatformType cur : m_Platforms)
      if (cur == type) {
        setEnabled(true);
        return;
      }
    setEnabled(false);
    return;
  }

  protected PlatformType getSelectedPlatformType() {
    if(getTargetAdapter()==null)
      return null;

    return getTargetAdapter().getPlatformType(getTargetPart(), getTargetSelection());
  }
}
