/*
 * Trigger action for DSC targets that places a data tracepoint with trace action code 4 at an
 * address taken from a DscTriggerDialog. It differs from its parent in how it detects an existing
 * trigger: it looks for one at the same address instead of treating any tracepoint with this code
 * as a conflict. A new tracepoint is created by toggling it in the memory view and is then tagged
 * with the DSC manager name, the chosen access size and the description.
 */
package com.elnerix.sa.mcu.analysispoints.ui.actions;

import java.util.Objects;

import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.model.ITracepoint;
import com.elnerix.sa.analysispoints.ui.actions.ToggleTracepointAdapter;
import com.elnerix.sa.analysispoints.ui.dialogs.ITracePointDialog;
import com.elnerix.sa.mcu.analysispoints.DataTracepoint;
import com.elnerix.sa.mcu.analysispoints.nls.UI;
import com.elnerix.sa.mcu.analysispoints.ui.dialogs.DscTriggerDialog;
import com.elnerix.sa.model.PlatformType;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class SetTraceTriggerDForDataVisActionDelegate extends
		SetTraceTriggerActionDelegate {

	public SetTraceTriggerDForDataVisActionDelegate() {

		m_ErrorMessage = UI.trace_trigger_invalid_action_dsc;

		// The action code selects which tracepoints the lookup and toggle calls see; the register
		// variant uses 5.
		m_TraceAction = 4;

		m_Title = UI.trace_trigger_d_error_title;
		m_Message = UI.trace_trigger_d_error_message;

		m_Platforms.add(PlatformType.TYPE_DSC);
	}

	/**
	 * Takes no platform parameter, so it overloads rather than overrides the parent's
	 * four-argument setTracepoint.
	 */
	protected ITracepoint setTracepoint(ITracePointDialog dialog,
			IProject iproj, String description) throws CoreException {

		DscTriggerDialog dscDialog = (DscTriggerDialog) dialog;
		
		IAddress addr = dscDialog.getAddress();

		ITracepoint tracepoint = null;
		//
		// Insert a SD tracepoint at the new address
		//
		tracepoint = ToggleTracepointAdapter
				.getInstance()
				.toggleAnalysispointInMemoryView(
						iproj,
						addr,
						m_TraceAction,
						AnalysispointsConstants.TracePointType.DATA_TP,
						"DscTracepointsManager");//$NON-NLS-1$

		// A null result from the first toggle leads to one more identical toggle call; the second
		// result is used as it comes.
		if (tracepoint == null) {
			// Try again (disable and enable) to set a new data tp

			tracepoint = ToggleTracepointAdapter
					.getInstance()
					.toggleAnalysispointInMemoryView(
							iproj,
							addr,
							m_TraceAction,
							AnalysispointsConstants.TracePointType.DATA_TP,
							"DscTracepointsManager");//$NON-NLS-1$
		}

		// Only the access size comes from the dialog here; the address was already passed to the
		// toggle call.
		DataTracepoint dataTp = (DataTracepoint) tracepoint;

		int accessSize = dscDialog.getMemoryAccessSize();
		dataTp.setAccessSize(accessSize);
		// Set the "dsc" manager name to the tracepoint to identify the
		// tracepoints specific for this board
		dataTp.setManagerName("DscTracepointsManager"); //$NON-NLS-1$
		
		dataTp.setDescription(description);
		return dataTp;
	}
	
	/**
	 * Matches on the exact address string with Objects.equals, so two spellings of one address,
	 * such as "0x10" and "0x0010", count as different, and a null address matches only a null one.
	 */
	@Override
	protected boolean existsTracepoint(IProject iproj, String address)
			throws CoreException {
		
		ITracepoint tracepoint = null;
		ITracepoint[] tracePoints = AnalysispointManagerUtils.getTracepoints(iproj, m_TraceAction);
		for (ITracepoint tp : tracePoints) {
			if (Objects.equals(tp.getAddress(), address)) {
				tracepoint = tp;
				break;
			}
		}
		if (tracepoint != null) // already
		{
			return true;
		}
		return false;
	}

	/**
	 * Uses the same address match as existsTracepoint; when nothing matches at this address the
	 * method returns false without asking.
	 */
	@Override
	protected boolean keepExistingTracepoint(IProject iproj, Shell shell,
			String address) throws CoreException {
		
		ITracepoint tracepoint = null;
		ITracepoint[] tracePoints = AnalysispointManagerUtils.getTracepoints(iproj, m_TraceAction);
		for (ITracepoint tp : tracePoints) {
			if (Objects.equals(tp.getAddress(), address)) {
				tracepoint = tp;
				break;
			}
		}
		if (tracepoint != null) // already
		{
			String title = m_Title;
			String message = m_Message;
			
			MessageDialog dialog = new MessageDialog(
				    shell, title, null ,message,
				    MessageDialog.QUESTION, new String[] { IDialogConstants.OK_LABEL, IDialogConstants.NO_LABEL }, 0);
			// Only the OK button at index 0 lets the caller replace the trigger; No or closing the
			// dialog returns true and keeps the existing one.
			if (dialog.open() != 0)
			{
				return true;
			}
		}
		
		return false;
	}
}
