/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

/** A breakpoint that knows its type (ICDIBreakpoint.TEMPORARY, HARDWARE ...). */
public interface ICDIBreakpoint2 extends ICDIBreakpoint {
	int getType();
}
