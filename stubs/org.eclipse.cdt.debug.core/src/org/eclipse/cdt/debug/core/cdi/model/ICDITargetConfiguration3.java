/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.event.ICDIEvent;

public interface ICDITargetConfiguration3 extends ICDITargetConfiguration2 {
	boolean needsRegistersUpdated(ICDIEvent event);
	boolean needsVariablesUpdated(ICDIEvent event);
}
