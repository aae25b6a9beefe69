/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core;

import java.util.Map;

import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.IDebugTarget;

/** Told when a target installs, changes or removes C breakpoints. */
public interface ICBreakpointListener {
	boolean installingBreakpoint(IDebugTarget target, IBreakpoint breakpoint);
	void breakpointInstalled(IDebugTarget target, IBreakpoint breakpoint);
	void breakpointChanged(IDebugTarget target, IBreakpoint breakpoint, Map attributes);
	void breakpointsRemoved(IDebugTarget target, IBreakpoint[] breakpoints);
}
