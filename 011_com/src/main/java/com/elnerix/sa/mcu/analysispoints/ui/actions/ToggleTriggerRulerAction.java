package com.elnerix.sa.mcu.analysispoints.ui.actions;

import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.model.ITracepoint;
import com.elnerix.sa.analysispoints.ui.actions.ToggleTracePointRulerAction;
import com.elnerix.sa.analysispoints.ui.actions.ToggleTracepointAdapter;
import com.elnerix.sa.model.PlatformType;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;

/**
 * Hardware trigger toggle for the four platforms set in the constructor; getManagerName maps
 * exactly the same set.
 */
public class ToggleTriggerRulerAction extends ToggleTracePointRulerAction {

	protected String m_Title = ""; //$NON-NLS-1$
	protected String m_Message = ""; //$NON-NLS-1$
	
	/**
	 * Creates a hardware trigger action for the HCS08, CFv1, DSC and S12Z platforms.
	 */
	public ToggleTriggerRulerAction() {
    	m_Type = AnalysispointsConstants.TracePointType.HARDWARE_TP;
    	m_Platforms = new PlatformType[]{PlatformType.TYPE_HCS08, PlatformType.TYPE_CFv1, PlatformType.TYPE_DSC, PlatformType.TYPE_S12Z};
	}

    /**
     * Get the manager name.
     * @param tpAdapter The trace point adapter.
     * @return The manager name.
     */
	protected String getManagerName(ToggleTracepointAdapter tpAdapter) throws CoreException {
    	// The manager name depends on the project's platform; any platform other than HCS08, CFv1,
    	// DSC or S12Z gets null. S12Z maps to "S12TracepointsManager".
    	IProject proj = tpAdapter.getProject(getTargetPart());
		PlatformType type = PlatformType.getPlatformType(proj);
		if (type == PlatformType.TYPE_HCS08) {
			return "Hcs08TracepointsManager"; //$NON-NLS-1$
		} else if (type == PlatformType.TYPE_CFv1) {
			return "Cfv1TracepointsManager"; //$NON-NLS-1$
		} else if (type == PlatformType.TYPE_DSC) {
			return "DscTracepointsManager"; //$NON-NLS-1$
		} else if (type == PlatformType.TYPE_S12Z) {
			return "S12TracepointsManager"; //$NON-NLS-1$
		} else {
			return null;
		}
	}
    
	/**
	 * Open a dialog to know if the last trigger should be overwritten.
	 * @param tpAdapter The trace point adapter.
	 * @return true if the existing trigger is kept, false if there was none or it was removed.
	 */
	protected boolean keepExistingTrigger(ToggleTracepointAdapter tpAdapter) throws CoreException {
		// Try to get the trigger already placed on the breakpoint, if one exists. 
		// This method may throw a CoreException.
		ITracepoint tracepoint = tpAdapter.getTrigger(getTargetPart(), m_TraceAction);
		// The question is asked only when a trigger already exists; with none, nothing is removed
		// and false is returned.
		if (tracepoint != null) {
			// Trigger exists
			// Opens a confirm message box
			String title = m_Title;
			String message = m_Message;
			// OK is button 0 and the default, so its index equals Window.OK. The title and message
			// come from m_Title and m_Message and are empty unless set.
			MessageDialog dialog = new MessageDialog(getTargetPart().getSite().getShell(), title, null,
					message, MessageDialog.QUESTION,
					new String[] { IDialogConstants.OK_LABEL, IDialogConstants.NO_LABEL }, 0);
			// Any result other than OK, including No or closing the dialog, leaves the old trigger
			// in place.
			if (dialog.open() != Window.OK) {
				return true;
			}
			// Removes old trigger
			AnalysispointsPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tracepoint, true);
		}
		return false;
	}
}
