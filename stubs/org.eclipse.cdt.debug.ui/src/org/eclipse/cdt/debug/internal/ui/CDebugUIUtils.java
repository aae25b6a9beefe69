/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.ui): only the members this project calls. */
package org.eclipse.cdt.debug.internal.ui;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObjectLocation;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariable;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariable2;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.core.model.ICStackFrame;
import org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional.IDisassemblyPart;
import org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional.IDisassemblySelection;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IVariable;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.viewers.ISelection;

public class CDebugUIUtils {
	/** The C stack frame selected in the Debug view, if any. */
	public static ICStackFrame getCurrentStackFrame() {
		IAdaptable context = DebugUITools.getDebugContext();
		return context != null ? context.getAdapter(ICStackFrame.class) : null;
	}

	/** The C target of what the Debug view has selected, if any. */
	public static ICDebugTarget getActiveDebugTarget() {
		IAdaptable context = DebugUITools.getDebugContext();
		if (context instanceof IDebugElement && ((IDebugElement) context).getDebugTarget() instanceof ICDebugTarget)
			return (ICDebugTarget) ((IDebugElement) context).getDebugTarget();
		return context != null ? context.getAdapter(ICDebugTarget.class) : null;
	}

	public static String getVariableName(IVariable variable) throws DebugException {
		return variable.getName();
	}

	/** Where the variable lives, as its debugger says, or null. */
	public static String getVariableLocation(IVariable variable) {
		ICDIVariable v = variable.getAdapter(ICDIVariable.class);
		if (!(v instanceof ICDIVariable2))
			return null;
		try {
			ICDIObjectLocation location = ((ICDIVariable2) v).getLocation();
			return location != null ? location.getLocationString() : null;
		} catch (CDIException e) {
			return null;
		}
	}

	/** The disassembly lines selected in the part, if its selection is one. */
	public static IDisassemblySelection getDisasemblySelection(IDisassemblyPart part, ISelection selection) {
		return selection instanceof IDisassemblySelection ? (IDisassemblySelection) selection : null;
	}
}
