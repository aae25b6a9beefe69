/*
 * A ruler action that toggles a software tracepoint with the "start" trace action on the selected
 * line, passing the work to a ToggleTracepointAdapter and enabling itself only when that adapter
 * reports that toggling is possible.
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

public class ToggleSwTraceStartPointRulerAction extends TracepointRulerAction implements IUpdate {

	/**
	 * Uses the same label key as the software stop action, so only the id set below tells the two
	 * apart.
	 */
	public ToggleSwTraceStartPointRulerAction(IWorkbenchPart workbenchPart, IVerticalRulerInfo ruler) {
		setText(AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleSwTracePointRulerAction.Toggle_Trace_Point")); //$NON-NLS-1$

		setVerticalRulerInfo(ruler);
		setTargetAdaptor(workbenchPart);

		setId(IAnalysisUIConstants.ACTION_TOGGLE_SW_TRACE_START_POINT);
	}
	
    /**
     * @see Action#run
     */
	@Override
	public void run() {
		ToggleTracepointAdapter tpAdapter = getTargetAdapter();
		// With no adapter for the target part, running does nothing.
		if (tpAdapter != null) {
			try {
				// A CoreException is shown in an error dialog with its status, and any other
				// exception is only logged. Passing SOFTWARE_TP also stores that type in the
				// adapter's field.
				tpAdapter.toggleLineTracepoints(getTargetPart(), getTargetSelection(), "start", AnalysispointsConstants.TracePointType.SOFTWARE_TP);
			} catch (CoreException e) {
				// Error handling code.
				ErrorDialog.openError(getTargetPart().getSite().getShell(),
						AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleAnalysispointRulerAction.Error_1"), //$NON-NLS-1$
						AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleAnalysispointRulerAction.Operation_failed_1"), //$NON-NLS-1$
						e.getStatus());
			} catch (Exception e) {
				// Log any unhandled errors...
				AnalysispointsPlugin.log(e);
			}
		}
	}
	
    /**
     * @see IUpdate#update()
     */
	@Override
	public void update() {
		// With no adapter, the enabled state is left as it was.
		if (getTargetAdapter() != null)
			setEnabled(getTargetAdapter().canToggleAnalysispoints(getTargetPart(), getTargetSelection()));
	}
}
