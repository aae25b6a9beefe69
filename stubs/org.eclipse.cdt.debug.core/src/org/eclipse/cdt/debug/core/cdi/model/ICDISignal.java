/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;

public interface ICDISignal extends ICDIObject {
	String getName();
	String getDescription();
	boolean isIgnore();
	boolean isStopSet();
	void signal() throws CDIException;
	void handle(boolean ignore, boolean stop) throws CDIException;
}
