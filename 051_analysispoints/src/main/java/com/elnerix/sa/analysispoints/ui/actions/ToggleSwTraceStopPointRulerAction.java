/*
 * A ruler action that toggles a software tracepoint with the "stop" trace action on the selected
 * line, through a ToggleTracepointAdapter, and is enabled only when that adapter reports that
 * toggling is possible.
 */
package com.elnerix.sa.analysispoints.ui.actions;

import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.ui.IAnalysisUIConstants;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.texteditor.IUpdate;

public class ToggleSwTraceStopPointRulerAction extends TracepointRulerAction implements IUpdate {

	/**
	 * Shares its label key with the software start action; only the id set below differs.
	 */
	public ToggleSwTraceStopPointRulerAction(IWorkbenchPart workbenchPart, IVerticalRulerInfo ruler) {
		setText(AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleSwTracePointRulerAction.Toggle_Trace_Point")); //$NON-NLS-1$

		setVerticalRulerInfo(ruler);
		setTargetAdaptor(workbenchPart);

		setId(IAnalysisUIConstants.ACTION_TOGGLE_SW_TRACE_STOP_POINT);
	}

	/**
	 * @see Action#run
	 */
	@Override
	public void run() {
		ToggleTracepointAdapter tpAdapter = getTargetAdapter();
		// Nothing happens when the part has no adapter.
		if (tpAdapter != null) {
			try {
				// Only a CoreException is caught here and shown in an error dialog; any other
				// exception propagates out of run().
				tpAdapter.toggleLineTracepoints(getTargetPart(), getTargetSelection(), "stop", AnalysispointsConstants.TracePointType.SOFTWARE_TP);
			} catch (CoreException e) {
				// Error handling code.
				ErrorDialog.openError(getTargetPart().getSite().getShell(),
						AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleTracepointRulerAction.Error_1"), //$NON-NLS-1$
						AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleTracepointRulerAction.Operation_failed_1"), //$NON-NLS-1$
						e.getStatus());
			}
		}
	}

	/**
	 * @see IUpdate#update()
	 */
	@Override
	public void update() {
		// If there is no adapter, the enabled state stays unchanged.
		if (getTargetAdapter() != null)
			setEnabled(getTargetAdapter().canToggleAnalysispoints(getTargetPart(), getTargetSelection()));
	}
}
