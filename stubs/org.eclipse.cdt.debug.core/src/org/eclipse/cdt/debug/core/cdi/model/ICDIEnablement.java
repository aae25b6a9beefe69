/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;

/** Something that can be switched on and off on its own. */
public interface ICDIEnablement {
	boolean canEnableDisable();
	boolean isEnabled() throws CDIException;
	void setEnabled(boolean enabled) throws CDIException;
}
