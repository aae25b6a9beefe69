/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;

/** Where a variable or register is: a memory address or a register name. */
public interface ICDIObjectLocation extends ICDIObject {
	String getLocationString() throws CDIException;
	boolean equals(ICDIObjectLocation location);
}
