/*
 * Creates, removes or changes tracepoints at editor lines, disassembly addresses, memory addresses
 * and registers. The same pattern runs in each case: find an existing point, remove it if its
 * trace action (and usually its type) matches the request, change its action if not, or else
 * create a new one. The line toggles store the requested action, type and manager in instance
 * fields and then dispatch through the inherited toggleAnalysispoints. The text-editor and
 * disassembly handlers read those fields instead of parameters, so the fields must be set first.
 * The memory and register toggles take everything as arguments and return the resulting
 * tracepoint, or null after a removal.
 */
package com.elnerix.sa.analysispoints.ui.actions;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.CoreAnalysispoint;
import com.elnerix.sa.analysispoints.MessageResourceBundle;
import com.elnerix.sa.analysispoints.model.IAddressAnalysispoint;
import com.elnerix.sa.analysispoints.model.IDataTracepoint;
import com.elnerix.sa.analysispoints.model.IAnalysispointManager;
import com.elnerix.sa.analysispoints.model.ISourceLineTracepoint;
import com.elnerix.sa.analysispoints.model.ITracepoint;

import java.net.URI;
import java.util.Iterator;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.internal.ui.CDebugUIUtils;
import org.eclipse.cdt.internal.ui.util.ExternalEditorInput;
import org.eclipse.core.filesystem.URIUtil;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaAnalysispointsManager;

public class ToggleTracepointAdapter extends ToggleAnalysispointAdapter {

  /**
   * Lazily created shared instance. Because its fields carry request state between calls, every
   * user of getInstance shares the last trace action, type and manager set on it.
   */
  private static ToggleTracepointAdapter ref = null;
  /**
   * These three fields hold the last request and are read by toggleAnalysispointsInTextEditor and
   * toggleAnalysispointsInDebuggerDissasemblyView.
   */
  private int m_traceAction = -1;
  private AnalysispointsConstants.TracePointType m_type = AnalysispointsConstants.TracePointType.HARDWARE_TP;
  private String m_ManagerName = "";

  public static synchronized ToggleTracepointAdapter getInstance() {
    if (ref == null) {
      ref = new ToggleTracepointAdapter();
    }
    return ref;
  }

  /**
   * Toggle a line tracepoint
   * @param part which contains selection
   * @param selection selection
   * @param traceAction trace action
   * @param type type of tracepoint
   * @param managerName the name of the manager to be used
   * @throws CoreException
   */
  public void toggleLineTracepoints(final IWorkbenchPart part, final ISelection selection, final int traceAction, final AnalysispointsConstants.TracePointType type, final String managerName) throws CoreException {
    // Stored before dispatch so the overridden toggle handlers see this request.
    m_traceAction = traceAction;
    m_type        = type;
    m_ManagerName = managerName;
    toggleAnalysispoints(part, selection, AnalysispointsConstants.AnalysisPointType.ANALYSIS_POINT_TP);
  }

  /**
   * Toggle a line tracepoint
   * @param part which contains selection
   * @param selection selection
   * @param traceAction trace action
   * @param managerName the name of the manager to be used
   * @throws CoreException
   */
  public void toggleLineTracepoints(final IWorkbenchPart part, final ISelection selection, final int traceAction, final String managerName) throws CoreException {
    // This overload leaves m_type as it was, so the type from an earlier call, or from the
    // disassembly remapping, still applies.
    m_traceAction = traceAction;
    m_ManagerName = managerName;
    toggleAnalysispoints(part, selection, AnalysispointsConstants.AnalysisPointType.ANALYSIS_POINT_TP);
  }

  /**
   *
   * This method will be invoked when the ruler ruler, in an editor is double clicked or a ruler
   * action is clicked.
   *
   * @param selection - The selection object from the editor.
   * @return "" if successful, error message otherwise.
   */
  @Override
  public String toggleAnalysispointsInTextEditor(final ISelection selection) throws CoreException {
    // Snaps the selected line to a valid tracepoint location; -1 means there is none and the error
    // text is returned.
    final int lineNumber = LOCATION_VERIFIER.getValidLineAnalysispointLocation(textEditorAttributes.getEditorDocument(), ((ITextSelection)selection).getStartLine());
    if (lineNumber == -1) {
      return MessageResourceBundle.ToggleTracepointAdapter_Invalid_line_1;
    }
    ITracepoint analysispoint;
    // Files outside the workspace have no resource, so the toggle is repeated for each project
    // chosen in the settings dialog. A null result toggles nothing and still returns "".
    if (textEditorAttributes.getEditorInput() instanceof ExternalEditorInput) {
      final IProject[] projects = settingsDialog.getResult();
      if (projects != null) {
        for (int i = 0; i < projects.length; ++i) {
          final String sourceHandle = getCfgRelativeSourceHandle(textEditorAttributes.getEditorInput());
          analysispoint = (AnalysispointsPlugin.lineAnalysispointExists(sourceHandle, projects[i], lineNumber, AnalysispointsConstants.AnalysisPointType.ANALYSIS_POINT_TP));
          if (null != analysispoint) {
            if (analysispoint instanceof ISourceLineTracepoint) {
              final ISourceLineTracepoint tracepoint = (ISourceLineTracepoint)analysispoint;
              // Here a point is removed only when both its action and its type match. When only
              // the type differs, the action is overwritten and the point keeps its type.
              if ((tracepoint.getTraceAction() == m_traceAction) && (tracepoint.getTracepointType().equals(m_type.toString()))) {
                AnalysispointsPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tracepoint, true);
              } else {
                tracepoint.setTraceAction(m_traceAction);
              }
            } else {
              // Returns early, so projects handled earlier in the loop keep their changes.
              return MessageResourceBundle.ToggleTracepointAdapter_Invalid_analysispoint_instance;
            }
          } else {
            final String fullPath = getSourceHandle(textEditorAttributes.getEditorInput());
            analysispoint = AnalysispointsPlugin.createLineTracepoint(sourceHandle, fullPath, projects[i], lineNumber, true, m_traceAction, true, m_type, m_ManagerName);
            // Newly created points are registered with the XPCOM manager for the same project.
            AnalysispointsPlugin.addTpToXPCOMManager(analysispoint, projects[i]);
          }
        }
      }
    } else {
      final String sourceHandle = getCfgRelativeSourceHandle(textEditorAttributes.getEditorInput());
      analysispoint = (AnalysispointsPlugin.lineAnalysispointExists(sourceHandle, textEditorAttributes.getEditorResource(), lineNumber, AnalysispointsConstants.AnalysisPointType.ANALYSIS_POINT_TP));
      if (null != analysispoint) {
        final ITracepoint tracepoint = (ITracepoint)analysispoint;
        // In the workspace branch only the trace action is compared, so a matching action removes
        // the point whatever its type.
        if (tracepoint.getTraceAction() == m_traceAction) {
          AnalysispointsPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tracepoint, true);
        }
        else {
          tracepoint.setTraceAction(m_traceAction);
        }
      }
      else {
        final String fullPath = getSourceHandle(textEditorAttributes.getEditorInput());
        analysispoint = AnalysispointsPlugin.createLineTracepoint(sourceHandle, fullPath, textEditorAttributes.getEditorResource(), lineNumber, true, m_traceAction, true, m_type, m_ManagerName);
        AnalysispointsPlugin.addTpToXPCOMManager(analysispoint, textEditorAttributes.getEditorResource().getProject());
      }
    }
    return "";
  }

  /**
   * This method will be invoked by the Debug Disassmbly view action.
   *
   * @param selection - The selection object from the disassembly view.
   * @param type - The type of tracepooint
   * @return "" if successful, error message otherwise.
   */
  @Override
  public String toggleAnalysispointsInDebuggerDissasemblyView(final ISelection selection, final AnalysispointsConstants.AnalysisPointType type) throws CoreException {

    final int srcLine = dissasemblyViewAttributes.getDisassemSelection().getSourceLine() + 1;
    if (srcLine == -1) {
      return MessageResourceBundle.ToggleTracepointAdapter_Invalid_line_1;
    }
    // Line types are remapped to their address forms, for example HARDWARE_TP becomes
    // ADDR_HARDWARE_TP. The change is stored in m_type, so it lasts for later toggles on this
    // instance until a call sets the type again.
    if (m_type == AnalysispointsConstants.TracePointType.HARDWARE_TP) {
      m_type = AnalysispointsConstants.TracePointType.ADDR_HARDWARE_TP;
    }
    else if (m_type == AnalysispointsConstants.TracePointType.SOFTWARE_TP) {
      m_type = AnalysispointsConstants.TracePointType.ADDR_SOFTWARE_TP;
    }
    final IAddress address = dissasemblyViewAttributes.getAddress();
    if (address == null) {
      return MessageResourceBundle.ToggleTracepointAdapter_Invalid_line_1;
    }

    // The lookup uses the analysis point kind passed in, and only then is the trace type compared.
    // A point at the same address with a different trace type falls through to creation.
    ITracepoint tracepoint = AnalysispointsPlugin.addressAnalysispointExists(address, type);
    if (tracepoint != null && tracepoint.getTracepointType().equals(m_type.toString())) {
      if (tracepoint.getTraceAction() == m_traceAction) {
        AnalysispointsPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tracepoint, true);
      }
      else {
        tracepoint.setTraceAction(m_traceAction);
      }
    }
    else {
      // These stay empty when the disassembly selection has no source resource.
      String module = "";
      String sourceHandle = "";
      String fullPath = "";
      if(dissasemblyViewAttributes.getSource() != null) {
        module = dissasemblyViewAttributes.getSource().getFullPath().toPortableString();
        sourceHandle = dissasemblyViewAttributes.getSource().getProjectRelativePath().toString();
      }
      long cores_enabled = 0L;
      int numCores = 0;

      final ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();

      final IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
      final IsaAnalysispointsManager apMan = (IsaAnalysispointsManager)registrar.getServiceByContractID("@elnerix.com/fsl.components.sa.analysispoints.manager;1", "{1ebfa71a-5165-4e88-85b6-f7325e3a5f18}");
      // The core count comes from the analysis points manager found through the registrar by
      // contract id. For example, 4 cores gives a mask of 15, binary 1111.
      numCores = apMan.getMaxNumberOfCores();
      // one bit per core, all cores enabled
      cores_enabled = ((1L << numCores) - 1L);
      // The resource is chosen in order: the source file, then the project of the debug launch
      // configuration, then the workspace root. In the last case the handle becomes the OS path of
      // the source URI, or "" if there is none.
      IResource resource = dissasemblyViewAttributes.getSource();
      if (resource == null) {
        resource = AnalysispointManagerUtils.getProject(target.getLaunch().getLaunchConfiguration());
      }
      if (resource == null) {
        resource = ResourcesPlugin.getWorkspace().getRoot();
        final URI fileUri = dissasemblyViewAttributes.getDisassemSelection().getSourceLocationURI();
        if (fileUri != null) {
          sourceHandle = URIUtil.toPath(fileUri).toOSString();
        }
        else {
          sourceHandle = "";
        }
      }
      fullPath = module;
      tracepoint = AnalysispointsPlugin.createAddressTracepoint(sourceHandle, fullPath, resource, dissasemblyViewAttributes.getLineNumber(), srcLine, address, true, m_traceAction, module, true, m_type, m_ManagerName);
      // The workspace root has no project, so registration then goes through the active launch
      // configuration. If there is no launch configuration either, the tracepoint is not
      // registered.
      if (resource.getProject() != null) {
        AnalysispointsPlugin.addTpToXPCOMManager(tracepoint, resource.getProject(), numCores, cores_enabled);
      }
      else if ((target != null) && (target.getLaunch() != null) && (target.getLaunch().getLaunchConfiguration() != null)) {
        AnalysispointsPlugin.addTpToXPCOMManager(tracepoint, target.getLaunch().getLaunchConfiguration(), numCores, cores_enabled);
      }
      final IAnalysispointManager mgr = AnalysispointsPlugin.getInstance().getAnalysispointManager();
      // Fires a change event once, for the parent of the first core point, if the new tracepoint
      // has any core points.
      final Iterator iterator = tracepoint.getCoreList().iterator();
      if (iterator.hasNext()) {
        final CoreAnalysispoint cp = (CoreAnalysispoint)iterator.next();
        mgr.fireAnalysispointChanged(cp.getParent());
      }
    }
    return "";
  }

  /**
   * This method will be invoked by the Debugger Memory view action, when in trace mode.
   *
   * @param iproj the project of the tracepoint
   * @param addr the address where the tracepoint is to be placed
   * @param traceAction trace action
   * @param type type of tracepoint
   * @param managerName the name of the manager to be used
   * @return the tracepoint, or null if it was removed.
   */
  public ITracepoint toggleAnalysispointInMemoryView(final IProject iproj, final IAddress addr, final int traceAction, final AnalysispointsConstants.TracePointType type, final String managerName) throws CoreException {

    // The lookup uses the tracepoint kind, and the trace type is compared afterwards. A match with
    // the same action is removed and gives null; a match with a different action gets the new
    // action and is returned.
    ITracepoint tracepoint = AnalysispointsPlugin.addressAnalysispointExists(addr, AnalysispointsConstants.AnalysisPointType.ANALYSIS_POINT_TP);
    if (tracepoint != null && tracepoint.getTracepointType().equals(type.toString())) {
      if (tracepoint.getTraceAction() == traceAction) {
        AnalysispointsPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tracepoint, true);
        return null;
      }
      tracepoint.setTraceAction(traceAction);
      return tracepoint;
    }
    else {
      // The module is the OS path of the active target's executable, or "" when there is no
      // target, binary or path.
      String module = "";

      final ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
      if (target != null) {
        final IBinaryParser.IBinaryObject binary = target.getExecFile();
        if (binary != null) {
          final IPath path = binary.getPath();
          if (path != null) {
            module = path.toOSString();
          }
        }
      }
      // The data tracepoint is addressed by the address's hex string.
      tracepoint = AnalysispointsPlugin.createDataTracepoint(iproj, addr.toHexAddressString(), true, traceAction, module, true, type, managerName);
      return tracepoint;
    }
  }

  /**
   * This method will be invoked by the Debugger Register view action.
   *
   * @param iproj the project of the tracepoint
   * @param name the register name
   * @param traceAction trace action
   * @param type type of tracepoint
   * @param managerName the name of the manager to be used
   * @return the tracepoint, or null if it was removed.
   */
  public ITracepoint toggleAnalysispointInRegisterView(final IProject iproj, final String name, final int traceAction, final AnalysispointsConstants.TracePointType type, final String managerName) throws CoreException {

    // Registers are looked up by name and type; the remove, update and return rules are the same
    // as in the memory view toggle.
    ITracepoint tracepoint = AnalysispointsPlugin.registerAnalysispointExists(name, type);
    if (tracepoint != null && tracepoint.getTracepointType().equals(type.toString())) {
      if (tracepoint.getTraceAction() == traceAction) {
        AnalysispointsPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tracepoint, true);
        return null;
      }
      tracepoint.setTraceAction(traceAction);
      return tracepoint;
    }
    else {
      String module = "";

      final ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
      if (target != null) {
        final IBinaryParser.IBinaryObject binary = target.getExecFile();
        if (binary != null) {
          final IPath path = binary.getPath();
          if (path != null) {
            module = path.toOSString();
          }
        }
      }
      // A register point has no memory address, so it is created with "0x0".
      tracepoint = AnalysispointsPlugin.createDataTracepoint(iproj, "0x0", true, traceAction, module, true, type, managerName);
      // The register's name is the description that the lookup above matches.
      if (tracepoint instanceof IDataTracepoint)
        ((IDataTracepoint) tracepoint).setDescription(name);
      return tracepoint;
    }
  }

  /**
   * Editor parts give their resource's project. Any other part relies on the active debug target's
   * launch configuration, so a target must exist in that case.
   */
  public IProject getProject(final IWorkbenchPart part) {

    if (part instanceof IEditorPart) {
      return getResource(part).getProject();
    }
    final ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
    return (AnalysispointManagerUtils.getProject(target.getLaunch().getLaunchConfiguration()));
  }

  /**
   * Returns the first tracepoint of the part's project that has the given trace action, or null
   * when there are none.
   */
  public ITracepoint getTrigger(final IWorkbenchPart part, final int traceAction) throws CoreException {

    final IProject currentProject = getProject(part);
    final ITracepoint[] tracePoints = AnalysispointManagerUtils.getTracepoints(currentProject, traceAction);
    if (tracePoints.length > 0) {
      return tracePoints[0];
    }
    return null;
  }

}
