/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

public interface ICDILineBreakpoint extends ICDILocationBreakpoint {
}
