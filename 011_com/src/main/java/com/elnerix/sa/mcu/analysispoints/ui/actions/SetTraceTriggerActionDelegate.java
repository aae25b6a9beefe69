/*
 * Base action for placing trace triggers. It swaps in TriggerDialogFactory as the dialog factory
 * and passes tracepoint creation on to that factory. A trigger counts as present when the project
 * holds any tracepoint with this action's trace action code, whatever its address. When one is
 * present, the user is asked whether to replace it, and subclasses supply the dialog's title and
 * message through the two fields.
 */
package com.elnerix.sa.mcu.analysispoints.ui.actions;

import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.model.ITracepoint;
import com.elnerix.sa.analysispoints.ui.actions.SetTracePointActionDelegate;
import com.elnerix.sa.analysispoints.ui.dialogs.ITracePointDialog;
import com.elnerix.sa.mcu.analysispoints.ui.dialogs.TriggerDialogFactory;
import com.elnerix.sa.model.PlatformType;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class SetTraceTriggerActionDelegate extends SetTracePointActionDelegate{
	
	// Title of the dialog shown when a trigger is already set
	protected String m_Title = "";
	
	// Message of the dialog shown when a trigger is already set
	protected String m_Message = "";

	public SetTraceTriggerActionDelegate() {
		super();
		
		// Runs after super() so this factory replaces the one set by the base constructor.
		m_DialogFactory = new TriggerDialogFactory();
	}
	
	protected ITracepoint setTracepoint(ITracePointDialog dialog, IProject iproj, PlatformType type, String description)
			throws CoreException {
		
		return TriggerDialogFactory.setTracepoint(dialog, iproj, type, m_TraceAction, description);
	}

	/**
	 * The address is not consulted: any tracepoint registered for m_TraceAction in the project
	 * makes this true.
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
			// open() returns the pressed button's index; only the OK button at index 0 returns
			// false and lets the new trigger go ahead, while No or closing the dialog keeps the
			// existing one.
			if (dialog.open() != 0)
			{
				return true;
			}
		}
		
		return false;
	}
}
