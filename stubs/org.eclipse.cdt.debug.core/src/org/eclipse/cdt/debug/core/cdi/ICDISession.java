/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;

public interface ICDISession {
	ICDITarget[] getTargets();
	void setAttribute(String key, String value);
	String getAttribute(String key);
	ICDIEventManager getEventManager();
	ICDISessionConfiguration getConfiguration();
	void terminate() throws CDIException;
	Process getSessionProcess() throws CDIException;
}
