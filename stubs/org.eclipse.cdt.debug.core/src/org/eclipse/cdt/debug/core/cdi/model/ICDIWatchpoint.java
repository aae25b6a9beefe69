/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

public interface ICDIWatchpoint extends ICDIBreakpoint {
	int WRITE = 0x1;
	int READ = 0x2;
}
