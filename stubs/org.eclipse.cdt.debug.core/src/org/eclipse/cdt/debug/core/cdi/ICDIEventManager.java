/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi;

import org.eclipse.cdt.debug.core.cdi.event.ICDIEventListener;

public interface ICDIEventManager {
	void addEventListener(ICDIEventListener listener);
	void removeEventListener(ICDIEventListener listener);
}
