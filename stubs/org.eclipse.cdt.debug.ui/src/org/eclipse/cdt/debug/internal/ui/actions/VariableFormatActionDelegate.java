/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.ui): only the members this project calls. */
package org.eclipse.cdt.debug.internal.ui.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.cdt.debug.core.model.CVariableFormat;
import org.eclipse.cdt.debug.core.model.ICVariable;
import org.eclipse.debug.core.DebugException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/** Shows the selected C variables in one format. */
public class VariableFormatActionDelegate implements IObjectActionDelegate {
	private final CVariableFormat format;
	private ICVariable[] variables = new ICVariable[0];

	public VariableFormatActionDelegate(CVariableFormat format) {
		this.format = format;
	}

	protected CVariableFormat getFormat() {
		return format;
	}

	protected ICVariable[] getVariables() {
		return variables;
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	public void run(IAction action) {
		for (ICVariable v : variables) {
			try {
				v.changeFormat(format);
			} catch (DebugException e) {
				org.eclipse.cdt.debug.ui.CDebugUIPlugin.getDefault().getLog().log(e.getStatus());
			}
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		List<ICVariable> l = new ArrayList<ICVariable>();
		if (selection instanceof IStructuredSelection) {
			for (Iterator<?> i = ((IStructuredSelection) selection).iterator(); i.hasNext();) {
				Object o = i.next();
				// Every selected ICVariable is taken and enables the action; CDT's delegate keeps
				// only variables that support formatting.
				if (o instanceof ICVariable)
					l.add((ICVariable) o);
			}
		}
		variables = l.toArray(new ICVariable[l.size()]);
		action.setEnabled(variables.length > 0);
		boolean checked = variables.length > 0;
		for (ICVariable v : variables)
			checked &= format.equals(v.getFormat());
		action.setChecked(checked);
	}
}
