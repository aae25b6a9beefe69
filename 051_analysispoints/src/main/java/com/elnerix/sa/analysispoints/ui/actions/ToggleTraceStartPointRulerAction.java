/*
 * A ruler action that toggles a tracepoint with the "start" trace action on the selected line
 * without naming a tracepoint type, so the adapter's stored type is used. It is enabled only when
 * the adapter reports that toggling is possible.
 */
package com.elnerix.sa.analysispoints.ui.actions;

import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.ui.IAnalysisUIConstants;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.texteditor.IUpdate;

public class ToggleTraceStartPointRulerAction extends TracepointRulerAction implements IUpdate {

	public ToggleTraceStartPointRulerAction(IWorkbenchPart workbenchPart,
        IVerticalRulerInfo ruler) {
		super();
		// Has its own label key, unlike the software variants, which share theirs.
		setText(AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleTraceStartPointRulerAction.Toggle_Trace_Start_Point"));  //$NON-NLS-1$
		
		setVerticalRulerInfo(ruler);
		setTargetAdaptor(workbenchPart);
		
		setId(IAnalysisUIConstants.ACTION_TOGGLE_TRACE_START_POINT);
	}

    /**
     * @see IAction#run()
     */
	@Override
	public void run()
	{
		ToggleTracepointAdapter tpAdapter = getTargetAdapter();
        // With no adapter for the part, running is a no-op.
        if (tpAdapter != null) {
        	try {
        		// The type is not passed, so the adapter keeps the type it last stored:
        		// HARDWARE_TP on a fresh adapter, SOFTWARE_TP after a software action has used the
        		// same adapter. A CoreException opens an error dialog, and any other exception is
        		// logged.
        		tpAdapter.toggleLineTracepoints(getTargetPart(), getTargetSelection(), "start");
        	} catch (CoreException e) {
				// Error handling code.
    			ErrorDialog.openError(getTargetPart().getSite().getShell(), 
      				AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleAnalysispointRulerAction.Error_1"),  //$NON-NLS-1$
      				AnalysispointsPlugin.getMessageResourceBundle().getString("ToggleAnalysispointRulerAction.Operation_failed_1"),  //$NON-NLS-1$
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
	public void update()
	{
        // Without an adapter, the enabled state is not touched.
        if (getTargetAdapter() != null)
            setEnabled(getTargetAdapter().canToggleAnalysispoints(getTargetPart(), getTargetSelection()));
	}
}
