/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDICondition;

public interface ICDIBreakpoint extends ICDIObject {
	int REGULAR = 0x0;
	int TEMPORARY = 0x1;
	int HARDWARE = 0x2;
	int SOFTWARE = 0x4;

	boolean isTemporary();
	boolean isHardware();
	boolean isEnabled() throws CDIException;
	void setEnabled(boolean enabled) throws CDIException;
	ICDICondition getCondition() throws CDIException;
	void setCondition(ICDICondition condition) throws CDIException;
}
