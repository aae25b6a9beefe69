package com.elnerix.sa.analysispoints.ui.actions;

import com.elnerix.sa.analysispoints.AnalysispointsPlugin;

import org.eclipse.cdt.debug.internal.ui.CDebugUIUtils;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IVariable;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Sets a tracepoint (trace trigger) on the variable selected in the Variables view: at the
 * variable's location, described by its name.
 */
@SuppressWarnings("restriction")
public class SetTracePointOnVariableActionDelegate extends SetTracePointActionDelegate {

	public void run(IAction action) {
		IStructuredSelection selection = getSelection();
		if (selection == null || !(selection.getFirstElement() instanceof IVariable))
			return;
		IVariable variable = (IVariable) selection.getFirstElement();
		String address = CDebugUIUtils.getVariableLocation(variable);
		if (address == null)
			return;
		try {
			setTracepoint(action, address, 1, "1", CDebugUIUtils.getVariableName(variable)); //$NON-NLS-1$
		} catch (DebugException e) {
			AnalysispointsPlugin.log(e);
		}
	}
}
