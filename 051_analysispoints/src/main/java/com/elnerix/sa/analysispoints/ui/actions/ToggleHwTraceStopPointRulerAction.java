/*
 * Ruler action that toggles a hardware trace stop point on an editor line. It is built like the
 * start-point action but with its own action id. run() passes the "stop" kind with HARDWARE_TP to
 * the adapter's toggleLineTracepoints, and update() sets the enabled state from the adapter's
 * canToggleAnalysispoints check.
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

/**
 * A ruler action for hardware trace stop point placing
 *
 */
public class ToggleHwTraceStopPointRulerAction extends TracepointRulerAction implements IUpdate {

	/**
	 * ctor
	 *
	 * @param part the target workbench part
	 * @param ruler the vertical ruler info
	 */
	public ToggleHwTraceStopPointRulerAction(IWorkbenchPart part, final IVerticalRulerInfo ruler) {
		super();
		setText(AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleHwTracePointRulerAction.Toggle_Trace_Point")); //$NON-NLS-1$
		setVerticalRulerInfo(ruler);
		// run() and update() act only while getTargetAdapter() returns non-null, so with no
		// adapter the action neither toggles nor changes its enabled state.
		setTargetAdaptor(part);

		setId(IAnalysisUIConstants.ACTION_TOGGLE_HW_TRACE_STOP_POINT);
	}

	/**
	 * Runs this action.
	 */
	@Override
	public void run() {
		ToggleTracepointAdapter tpAdapter = getTargetAdapter();
		if (tpAdapter != null) {
			try {
				// Only CoreException is caught here and its status is shown in an error dialog;
				// any other exception propagates out of run().
				tpAdapter.toggleLineTracepoints(getTargetPart(), getTargetSelection(), "stop" , AnalysispointsConstants.TracePointType.HARDWARE_TP);
			} catch (CoreException e) {
					ErrorDialog.openError(
							getTargetPart().getSite().getShell(),
							AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleTracepointRulerAction.Error_1"), //$NON-NLS-1$
							AnalysispointsPlugin.getMessageResourceBundle().getString(
									"ToggleTracepointRulerAction.Operation_failed_1"), e.getStatus()); //$NON-NLS-1$
			}
		}
	}

	/*
	 * @see org.eclipse.ui.texteditor.IUpdate#update()
	 */
	@Override
	public void update() {
		if (getTargetAdapter() != null) {
			setEnabled(getTargetAdapter().canToggleAnalysispoints(getTargetPart(), getTargetSelection()));
		}
	}
}
