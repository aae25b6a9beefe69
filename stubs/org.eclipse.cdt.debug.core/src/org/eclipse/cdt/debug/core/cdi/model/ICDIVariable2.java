/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;

/** A variable that knows where it lives. */
public interface ICDIVariable2 extends ICDIVariable {
	ICDIObjectLocation getLocation() throws CDIException;
}
