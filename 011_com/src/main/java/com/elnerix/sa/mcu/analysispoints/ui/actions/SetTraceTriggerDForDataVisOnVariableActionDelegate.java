/*
 * Variable-based trigger action for DSC targets with trace action code 4, the same code as the
 * memory-view DSC action, so each sees the other's tracepoints. It keeps the parent's run flow and
 * creation. It replaces the two existence checks so that only a tracepoint at the same address
 * counts, matched by exact string equality. The constructor sets the error text, title and message
 * used by that flow.
 */
package com.elnerix.sa.mcu.analysispoints.ui.actions;

import java.util.Objects;

import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.model.ITracepoint;
import com.elnerix.sa.mcu.analysispoints.nls.UI;
import com.elnerix.sa.model.PlatformType;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class SetTraceTriggerDForDataVisOnVariableActionDelegate extends
		SetTraceTriggerOnVariableActionDelegate {

	public SetTraceTriggerDForDataVisOnVariableActionDelegate() {

		m_ErrorMessage = UI.trace_trigger_invalid_action_dsc;

		m_TraceAction = 4;

		m_Title = UI.trace_trigger_d_error_title;
		m_Message = UI.trace_trigger_d_error_message;

		m_Platforms.add(PlatformType.TYPE_DSC);
	}

	/**
	 * Objects.equals makes the match null-safe; an empty array or no equal address gives false.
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
	 * The question dialog appears only for a tracepoint at exactly this address string; OK at
	 * index 0 returns false, so the caller replaces it.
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

			MessageDialog dialog = new MessageDialog(shell, title, null,
					message, MessageDialog.QUESTION, new String[] {
							IDialogConstants.OK_LABEL,
							IDialogConstants.NO_LABEL }, 0);
			if (dialog.open() != 0) {
				return true;
			}
		}

		return false;
	}
}
