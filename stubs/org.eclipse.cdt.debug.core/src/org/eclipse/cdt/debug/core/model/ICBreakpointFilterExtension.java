/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.core.runtime.CoreException;

/** The targets a breakpoint is limited to (none: all). */
public interface ICBreakpointFilterExtension {
	ICDebugTarget[] getTargetFilters() throws CoreException;
	void setTargetFilter(ICDebugTarget target) throws CoreException;
	void removeTargetFilter(ICDebugTarget target) throws CoreException;
}
