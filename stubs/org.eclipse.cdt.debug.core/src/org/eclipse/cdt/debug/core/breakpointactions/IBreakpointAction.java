/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.breakpointactions;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.model.IBreakpoint;

/** Something done when a breakpoint is hit; contributed to org.eclipse.cdt.debug.core.BreakpointActionType. */
public interface IBreakpointAction {
	IStatus execute(IBreakpoint breakpoint, IAdaptable context, IProgressMonitor monitor);
	String getMemento();
	void initializeFromMemento(String data);
	String getDefaultName();
	String getSummary();
	String getTypeName();
	String getIdentifier();
	String getName();
	void setName(String name);
}
