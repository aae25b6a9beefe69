/*
 * Toggles start and stop tracepoints on editor lines, disassembly addresses, memory addresses and
 * registers through one shared instance. The editor and disassembly toggles report problems as
 * returned message strings and return "" on success. Ruler actions call toggleLineTracepoints,
 * which stores the trace action, and optionally the type, in fields before calling the inherited
 * toggleAnalysispoints; the editor and disassembly toggles read those fields. Each toggle removes
 * a found tracepoint that has the same action, changes the action of one that has another, and
 * otherwise creates a new one.
 */
package com.elnerix.sa.analysispoints.ui.actions;

import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.model.IAddressAnalysispoint;
import com.elnerix.sa.analysispoints.model.IDataTracepoint;
import com.elnerix.sa.analysispoints.model.ISourceLineTracepoint;
import com.elnerix.sa.analysispoints.model.ITracepoint;

import java.net.URI;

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
import org.eclipse.ui.IWorkbenchPart;

public class ToggleTracepointAdapter extends ToggleAnalysispointAdapter {

	private static ToggleTracepointAdapter ref = null;

	/** The shared instance, made on first use. */
	public static synchronized ToggleTracepointAdapter getInstance() {
		if (ref == null) {
			ref = new ToggleTracepointAdapter();
		}
		return ref;
	}

	/**
	 * Trace action of the current request, "start" or "stop" as passed by the ruler actions. It is
	 * empty until the first toggleLineTracepoints call.
	 */
	private String m_traceAction="";
	/**
	 * Starts as HARDWARE_TP. It is set only by the four-argument toggleLineTracepoints and by the
	 * disassembly toggle's rewrite to the address variant, and the value carries over to later
	 * calls on this shared instance.
	 */
	private AnalysispointsConstants.TracePointType m_type = AnalysispointsConstants.TracePointType.HARDWARE_TP;
	
	/**
     * Toggle line tracepoints for registered editor.
     * 
     * @param part - the target workbench part.
     * @param selection - the target selection.
	 * @param type - the type of tracepoint. (AnalysispointsConstants.TracePointType)
     *  
     */
	public void toggleLineTracepoints(IWorkbenchPart part, ISelection selection, String traceAction, 
			                          AnalysispointsConstants.TracePointType type) throws CoreException {
    	// Both fields are set before toggleAnalysispoints runs because the editor and disassembly
    	// toggles read them instead of taking them as arguments.
    	m_traceAction = traceAction;
    	m_type = type;
    	toggleAnalysispoints(part, selection, AnalysispointsConstants.AnalysisPointType.ANALYSIS_POINT_TP);
	}

	/**
     * Toggle line tracepoints for registered editor.
     * 
     * @param part - the target workbench part.
     * @param selection - the target selection
     *  
     */
	public void toggleLineTracepoints(IWorkbenchPart part, ISelection selection, String traceAction) throws CoreException {
    	// The type field is left as it is. A tracepoint created through this overload therefore
    	// gets HARDWARE_TP on a fresh instance, or whatever type an earlier call stored.
    	m_traceAction = traceAction;

    	toggleAnalysispoints(part, selection, AnalysispointsConstants.AnalysisPointType.ANALYSIS_POINT_TP);
	}

	/**
	 * Toggles tracepoints in the text editor.
	 * 
	 *  @param selection - source selection
	 */
	@Override
	public String toggleAnalysispointsInTextEditor(ISelection selection) throws CoreException
	{
		// Maps the selection's start line to a line that can hold a tracepoint; -1 means there is
		// none, and this is returned as a message rather than thrown.
		int lineNumber = LOCATION_VERIFIER.getValidLineAnalysispointLocation(textEditorAttributes.getEditorDocument(), ((ITextSelection)selection).getStartLine());
		
		if (lineNumber == -1)
			return AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Invalid_line_1"); //$NON-NLS-1$
		
		// A file outside the workspace has no editor resource, so the toggle is applied once for
		// each project chosen in settigsDialog.
		if (textEditorAttributes.getEditorInput() instanceof ExternalEditorInput)
		{
			IProject projects[] = settigsDialog.getResult();

			
			// With no projects chosen, nothing is toggled and control falls through to the final
			// empty return.
			if(projects!=null){
			
				for (int i = 0; i < projects.length; i++){
	
					// The same source handle is used for every project; only the lookup and the
					// creation are done per project.
					String sourceHandle = getCfgRelativeSourceHandle(textEditorAttributes.getEditorInput());
					ITracepoint analysispoint = AnalysispointsPlugin.lineAnalysispointExists(sourceHandle, 
							projects[i], lineNumber, AnalysispointsConstants.AnalysisPointType.ANALYSIS_POINT_TP);
					if (analysispoint != null) {	
						// A found point that is not a source-line tracepoint ends the loop with an
						// error message, even if earlier projects were already toggled.
						if (!(analysispoint instanceof ISourceLineTracepoint))
							return AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Invalid_analysispoint_instance"); //$NON-NLS-1$
						
						ISourceLineTracepoint tracepoint = (ISourceLineTracepoint) analysispoint;
						// The same action removes the point, and the other action is swapped. For
						// example, an existing "start" toggled by a stop request becomes "stop"
						// and stays in place.
						if (tracepoint.getTraceAction().equals(m_traceAction)) {
							// Analysispoint already exists, so remove it.
							AnalysispointsPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tracepoint,true);
						}
						else {
							if (tracepoint.getTraceAction().equals("start"))
							{	tracepoint.setTraceAction("stop");	}
							else	{	tracepoint.setTraceAction("start");	}
						}
					} 
					else 
					{
						String fullPath = getSourceHandle(textEditorAttributes.getEditorInput());
						AnalysispointsPlugin.createLineTracepoint(sourceHandle, 
								fullPath, projects[i], lineNumber, true, m_traceAction, true, m_type);
					}
				}

				return "";
			}

		}else{
	
			String sourceHandle = getCfgRelativeSourceHandle(textEditorAttributes.getEditorInput());
			ITracepoint analysispoint = AnalysispointsPlugin.lineAnalysispointExists(sourceHandle, 
					textEditorAttributes.getEditorResource(), lineNumber, AnalysispointsConstants.AnalysisPointType.ANALYSIS_POINT_TP);
			
			if (analysispoint != null) {	
				if (!(analysispoint instanceof ITracepoint))
					return AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Invalid_analysispoint_instance"); //$NON-NLS-1$
				
				ITracepoint tracepoint = analysispoint;
				if (tracepoint.getTraceAction().equals(m_traceAction)) {
					// Analysispoint already exists, so remove it.
					AnalysispointsPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tracepoint, true);
				}
				else {
					if (tracepoint.getTraceAction().equals("start")) {
						tracepoint.setTraceAction("stop");	
					}
					else {	
						tracepoint.setTraceAction("start");	
					}
				}
			} 
			else 
			{
				String fullPath = getSourceHandle(textEditorAttributes.getEditorInput());
				// In this method, only tracepoints created in this branch are also registered with
				// the XPCOM manager, under the project of the editor's resource.
				ITracepoint newTp = AnalysispointsPlugin.createLineTracepoint(sourceHandle, 
						fullPath, textEditorAttributes.getEditorResource(), lineNumber, true, m_traceAction, true, m_type);
				AnalysispointsPlugin.addTpToXPCOMManager(newTp, textEditorAttributes.getEditorResource().getProject());
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Toggles tracepoints in the debugger disassembly view.
	 * 
	 * @param selection - source selection
	 */
	@Override
	public String toggleAnalysispointsInDebuggerDissasemblyView(ISelection selection, AnalysispointsConstants.AnalysisPointType type) throws CoreException
	{
		// The selected source line plus one is stored as the tracepoint's source line, and
		// getLineNumber is passed to creation as a separate value.
		int srcLine = dissasemblyViewAttributes.getDisassemSelection().getSourceLine() + 1;
		
		if (srcLine == -1)
		{
			return AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Invalid_line_1"); //$NON-NLS-1$
		}
		
	    // Address tracepoints use the address variant of the tracepoint type.
	    if (m_type == AnalysispointsConstants.TracePointType.HARDWARE_TP)
	    {	m_type = AnalysispointsConstants.TracePointType.ADDR_HARDWARE_TP;	}
	    else if (m_type == AnalysispointsConstants.TracePointType.SOFTWARE_TP)
	    {	m_type = AnalysispointsConstants.TracePointType.ADDR_SOFTWARE_TP;	}

	    // An address is required; without one, the invalid-line message is returned. The m_type
	    // rewrite above stays in the field for later calls.
	    IAddress address = dissasemblyViewAttributes.getAddress();
	    if (address == null) {
	        return AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Invalid_line_1"); //$NON-NLS-1$
	    }
	    // The lookup uses the type argument, and the match is then checked against the rewritten
	    // m_type.
	    ITracepoint tracepoint = AnalysispointsPlugin.addressAnalysispointExists(address, type);
	    // A point at this address with a different tracepoint type is not a match, so a new
	    // tracepoint is created rather than the old one being changed.
	    if (tracepoint == null || 
	    		(tracepoint != null && tracepoint.getTracepointType().equals(m_type.toString()) == false)) 
	    {
			String module = "";
			String sourceHandle = "";
			String fullPath = "";
			if (dissasemblyViewAttributes.getSource() != null) {

				module = dissasemblyViewAttributes.getSource().getFullPath().toPortableString();

				sourceHandle = dissasemblyViewAttributes.getSource().getProjectRelativePath().toString();
			}
			// When a debug session is active, its executable's OS path replaces the module, even
			// if a source resource set it above.
			ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
			if (target != null) {
				IBinaryParser.IBinaryObject binary = target.getExecFile();
				if (binary != null)	{
					IPath path = binary.getPath();
					if (path != null) {
						module = path.toOSString();
					}
				}
			}
                        IResource resource = dissasemblyViewAttributes.getSource();
			// The resource is taken in this order: the source file, then the project of the launch
			// configuration, then the workspace root.
			if (resource == null && target != null) {
				resource = AnalysispointManagerUtils.getProject(target.getLaunch().getLaunchConfiguration());
			} 
			if (resource == null) {
			    // Only in the workspace-root case is the source handle taken from the selection's
			    // source URI as an OS path, or left empty when there is no URI.
			    resource = ResourcesPlugin.getWorkspace().getRoot();
			    URI fileUri = dissasemblyViewAttributes.getDisassemSelection().getSourceLocationURI();
			    sourceHandle = (fileUri != null) ? URIUtil.toPath(fileUri).toOSString() : ""; //$NON-NLS-1$
			}
			
			fullPath = module;
			
			ITracepoint newTp = AnalysispointsPlugin.createAddressTracepoint(sourceHandle, fullPath, 
					resource, dissasemblyViewAttributes.getLineNumber(), srcLine, address, true, m_traceAction, module, true, m_type);
			// The workspace root has no project, so in that case the point is registered under the
			// launch configuration when one is reachable; otherwise it is not registered.
			if (resource.getProject() != null) {
			    AnalysispointsPlugin.addTpToXPCOMManager(newTp, resource.getProject());
			} else if (target != null && target.getLaunch() != null
			        && target.getLaunch().getLaunchConfiguration() != null) {
			    AnalysispointsPlugin.addTpToXPCOMManager(newTp, target.getLaunch().getLaunchConfiguration());
			}

		} else {
			// Analysispoint already exists, so remove it or switch its trace action.
			
			if (tracepoint.getTraceAction().equals(m_traceAction)) {
				AnalysispointsPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tracepoint, true);
			}
			else {
				if (tracepoint.getTraceAction().equals("start"))
				{	tracepoint.setTraceAction("stop");	}
				else	{	tracepoint.setTraceAction("start");	}
			}
		}

	    return ""; //$NON-NLS-1$
	}

	/**
	 * Toggles a data tracepoint at the address selected in the Memory view: one of this action is
	 * removed, one of another action takes this action, else a new one is set.
	 *
	 * @return the tracepoint, or null if it was removed
	 */
	public ITracepoint toggleAnalysispointInMemoryView(final IProject iproj, final IAddress addr, final int traceAction,
			final AnalysispointsConstants.TracePointType type, final String managerName) throws CoreException {
		// Lookup is by address and tracepoint kind, and a match also needs the same tracepoint
		// type string; otherwise a new data tracepoint is created.
		ITracepoint tracepoint = AnalysispointsPlugin.addressAnalysispointExists(addr, AnalysispointsConstants.AnalysisPointType.ANALYSIS_POINT_TP);
		if (tracepoint != null && tracepoint.getTracepointType().equals(type.toString())) {
			// Trace actions here are integer codes. AnalysispointManagerUtils converts between
			// codes and names so they can be compared with, and written back as, the stored name.
			if (AnalysispointManagerUtils.traceActionCode(tracepoint.getTraceAction()) == traceAction) {
				AnalysispointsPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tracepoint, true);
				return null;
			}
			tracepoint.setTraceAction(AnalysispointManagerUtils.traceActionName(traceAction));
			return tracepoint;
		}
		// The new point stores the address as its hex string and the active session's executable
		// as its module.
		return AnalysispointsPlugin.createDataTracepoint(iproj, addr.toHexAddressString(), true, traceAction, module(), true, type, managerName);
	}

	/**
	 * Toggles a data tracepoint on the register of that name (Registers view), as the Memory view
	 * toggle does.
	 *
	 * @return the tracepoint, or null if it was removed
	 */
	public ITracepoint toggleAnalysispointInRegisterView(final IProject iproj, final String name, final int traceAction,
			final AnalysispointsConstants.TracePointType type, final String managerName) throws CoreException {
		ITracepoint tracepoint = AnalysispointsPlugin.registerAnalysispointExists(name, type);
		if (tracepoint != null && tracepoint.getTracepointType().equals(type.toString())) {
			if (AnalysispointManagerUtils.traceActionCode(tracepoint.getTraceAction()) == traceAction) {
				AnalysispointsPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tracepoint, true);
				return null;
			}
			tracepoint.setTraceAction(AnalysispointManagerUtils.traceActionName(traceAction));
			return tracepoint;
		}
		// A new register point gets the fixed address "0x0" rather than an address of its own.
		tracepoint = AnalysispointsPlugin.createDataTracepoint(iproj, "0x0", true, traceAction, module(), true, type, managerName); //$NON-NLS-1$
		// The register's name is the description that the lookup above matches.
		if (tracepoint instanceof IDataTracepoint)
			((IDataTracepoint) tracepoint).setDescription(name);
		return tracepoint;
	}

	/** The executable of the active debug session, or "". */
	private static String module() {
		// Each check guards the chained call after it; if any link is missing, the result is the
		// empty string.
		final ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
		if (target != null && target.getExecFile() != null && target.getExecFile().getPath() != null)
			return target.getExecFile().getPath().toOSString();
		return ""; //$NON-NLS-1$
	}
}
