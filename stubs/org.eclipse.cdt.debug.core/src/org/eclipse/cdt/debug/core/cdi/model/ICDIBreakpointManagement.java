/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDIAddressLocation;
import org.eclipse.cdt.debug.core.cdi.ICDICondition;
import org.eclipse.cdt.debug.core.cdi.ICDIFunctionLocation;
import org.eclipse.cdt.debug.core.cdi.ICDILineLocation;

/** Sets and clears a target's breakpoints; type is ICDIBreakpoint.REGULAR, TEMPORARY or HARDWARE. */
public interface ICDIBreakpointManagement {
	ICDILineBreakpoint setLineBreakpoint(int type, ICDILineLocation[] locationCandidates, ICDICondition condition,
			boolean deferred, boolean enabled) throws CDIException;
	ICDIFunctionBreakpoint setFunctionBreakpoint(int type, ICDIFunctionLocation location, ICDICondition condition,
			boolean deferred, boolean enabled) throws CDIException;
	ICDIAddressBreakpoint setAddressBreakpoint(int type, ICDIAddressLocation location, ICDICondition condition,
			boolean deferred, boolean enabled) throws CDIException;
	ICDIWatchpoint setWatchpoint(int type, int watchType, String expression, String memorySpace, BigInteger range,
			ICDICondition condition, boolean enabled) throws CDIException;
	void deleteBreakpoints(ICDIBreakpoint[] breakpoints) throws CDIException;
	ICDICondition createCondition(int ignoreCount, String expression, String[] threadIds);
	ICDILineLocation createLineLocation(String file, int line);
	ICDIFunctionLocation createFunctionLocation(String file, String function);
	ICDIAddressLocation createAddressLocation(BigInteger address);
}
