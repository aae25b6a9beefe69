/*
 * A ruler action that toggles a tracepoint with the "stop" trace action on the selected line,
 * leaving the tracepoint type to whatever the adapter has stored. It is enabled only when the
 * adapter reports that toggling is possible.
 */
package com.elnerix.sa.analysispoints.ui.actions;

import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.ui.IAnalysisUIConstants;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.texteditor.IUpdate;

public class ToggleTraceStopPointRulerAction extends TracepointRulerAction implements IUpdate {

    public ToggleTraceStopPointRulerAction(IWorkbenchPart workbenchPart, IVerticalRulerInfo ruler)
    {
        super();
        // Uses its own label key and not the one shared by the software actions.
        setText(AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleTraceStopPointRulerAction.Toggle_Trace_Stop_Point"));  //$NON-NLS-1$

        setVerticalRulerInfo(ruler);
        setTargetAdaptor(workbenchPart);

        setId(IAnalysisUIConstants.ACTION_TOGGLE_TRACE_STOP_POINT);
    }

    /**
     * @see IAction#run()
     */
    @Override
    public void run()
    {
        ToggleTracepointAdapter tpAdapter = getTargetAdapter();
        // With no adapter, nothing is toggled.
        if (tpAdapter != null) {
            try {
                // No type is given, so a fresh adapter creates HARDWARE_TP points, or uses
                // SOFTWARE_TP if a software action has stored that type. Only a CoreException is
                // caught and shown in a dialog; any other exception propagates.
                tpAdapter.toggleLineTracepoints(getTargetPart(), getTargetSelection(), "stop");
            } catch (CoreException e) {
                // Error handling code.
                ErrorDialog.openError(getTargetPart().getSite().getShell(), AnalysispointsPlugin
                        .getMessageResourceBundle().getString("ToggleTracepointRulerAction.Error_1"), //$NON-NLS-1$
                        AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleTracepointRulerAction.Operation_failed_1"), //$NON-NLS-1$
                        e.getStatus());
            }
        }
    }

    /**
     * @see IUpdate#update()
     */
    @Override
    public void update()
    {
        // With no adapter, the enabled state is left unchanged.
        if (getTargetAdapter() != null)
            setEnabled(getTargetAdapter().canToggleAnalysispoints(getTargetPart(), getTargetSelection()));
    }
}
