/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;

/** A breakpoint resolved to one or more addresses. */
public interface ICDIBreakpointInstances {
	ICDIBreakpointInstance[] getInstalledInstances() throws CDIException;
}
