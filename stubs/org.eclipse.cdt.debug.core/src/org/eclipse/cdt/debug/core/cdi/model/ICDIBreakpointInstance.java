/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.CDIException;

/** One address a breakpoint was resolved to. */
public interface ICDIBreakpointInstance extends ICDIObject {
	BigInteger getAddress() throws CDIException;
	String getAddressSpace() throws CDIException;
	ICDIBreakpoint getBreakpoint() throws CDIException;
}
