/*
 * Ruler action that toggles a hardware trace start point on an editor line. The constructor sets
 * the label, ruler info, target part and action id. run() hands the target part and selection to
 * the adapter from getTargetAdapter(), with the "start" kind and the HARDWARE_TP type. update()
 * sets the enabled state from that adapter's canToggleAnalysispoints check.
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
 * A ruler action for hardware trace start point placing
 *
 */
public class ToggleHwTraceStartPointRulerAction extends TracepointRulerAction implements IUpdate {

	/**
	 * ctor
	 *
	 * @param part the target workbench part
	 * @param ruler the vertical ruler info
	 */
	public ToggleHwTraceStartPointRulerAction(final IWorkbenchPart part, final IVerticalRulerInfo ruler) {
		super();
		setText(AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleHwTracePointRulerAction.Toggle_Trace_Point")); //$NON-NLS-1$
		setVerticalRulerInfo(ruler);
		setTargetAdaptor(part);

		setId(IAnalysisUIConstants.ACTION_TOGGLE_HW_TRACE_START_POINT);
	}

	/**
	 * Runs this action.
	 */
	@Override
	public void run() {
		final ToggleTracepointAdapter tpAdapter = getTargetAdapter();
		if (tpAdapter != null) {
			try {
				// The "start" string together with HARDWARE_TP picks the point kind; the stop
				// action passes "stop" with the same type.
				tpAdapter.toggleLineTracepoints(getTargetPart(), getTargetSelection(), "start", AnalysispointsConstants.TracePointType.HARDWARE_TP);
			} catch (CoreException e) {
					ErrorDialog.openError(
							getTargetPart().getSite().getShell(),
							AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleAnalysispointRulerAction.Error_1"), //$NON-NLS-1$
							AnalysispointsPlugin.getMessageResourceBundle().getString(
									"ToggleAnalysispointRulerAction.Operation_failed_1"), e.getStatus()); //$NON-NLS-1$
			} catch (Exception e) {
				// Any other exception is only logged, so no dialog appears for it.
				AnalysispointsPlugin.log(e);
			}
		}
	}

	/*
	 * @see org.eclipse.ui.texteditor.IUpdate#update()
	 */
	@Override
	public void update() {
		// When no adapter is available, the enabled state is left as it was.
		if (getTargetAdapter() != null) {
			setEnabled(getTargetAdapter().canToggleAnalysispoints(getTargetPart(), getTargetSelection()));
		}
	}
}
