/*
 * Base for trace trigger actions started from a variable, built like SetTraceTriggerActionDelegate
 * but on the variable-action base class. It installs TriggerDialogFactory and passes tracepoint
 * creation to the factory's static setTracepoint together with the inherited trace action code. By
 * default any tracepoint already registered under that code counts as an existing trigger,
 * whatever its address. Subclasses refine that check and set the title and message of the question
 * that is shown.
 */
package com.elnerix.sa.mcu.analysispoints.ui.actions;

import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.model.ITracepoint;
import com.elnerix.sa.analysispoints.ui.actions.SetTracePointOnVariableActionDelegate;
import com.elnerix.sa.analysispoints.ui.dialogs.ITracePointDialog;
import com.elnerix.sa.mcu.analysispoints.ui.dialogs.TriggerDialogFactory;
import com.elnerix.sa.model.PlatformType;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class SetTraceTriggerOnVariableActionDelegate extends
		SetTracePointOnVariableActionDelegate {

	// Title of the dialog shown when a trigger is already set
	protected String m_Title = "";
		
	// Message of the dialog shown when a trigger is already set
	protected String m_Message = "";
			
	public SetTraceTriggerOnVariableActionDelegate() {

		super();

		// Set after super() so it replaces whatever factory the base constructor installed.
		m_DialogFactory = new TriggerDialogFactory();
	}

	protected ITracepoint setTracepoint(ITracePointDialog dialog,
			IProject iproj, PlatformType type, String description) throws CoreException {

		return TriggerDialogFactory.setTracepoint(dialog, iproj, type, m_TraceAction,description);
	}

		/**
		 * The address argument is not used: one tracepoint with m_TraceAction anywhere in the
		 * project is enough to return true.
		 */
		protected boolean existsTracepoint(IProject iproj, String address)
				throws CoreException {
			
			ITracepoint[] tracePoints = 
				AnalysispointManagerUtils.getTracepoints(iproj, m_TraceAction);
			
			if (tracePoints.length > 0) //already
			{
				return true;
			}
			return false;
		}

		protected boolean keepExistingTracepoint(IProject iproj, Shell shell, String address)
				throws CoreException {
			
			ITracepoint[] tracePoints = 
				AnalysispointManagerUtils.getTracepoints(iproj, m_TraceAction);
			
			if (tracePoints.length > 0) //already
			{
				String title = m_Title;
				String message = m_Message;
				
				MessageDialog dialog = new MessageDialog(
					    shell, title, null ,message,
					    MessageDialog.QUESTION, new String[] { IDialogConstants.OK_LABEL, IDialogConstants.NO_LABEL }, 0);
				// Any answer other than the OK button at index 0, including No or closing the
				// dialog, returns true and keeps the existing trigger.
				if (dialog.open() != 0)
				{
					return true;
				}
			}
			
			return false;
		}
}
