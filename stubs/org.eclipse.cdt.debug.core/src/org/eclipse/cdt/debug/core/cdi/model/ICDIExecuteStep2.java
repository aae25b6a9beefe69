/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDILocation;

/** Steps until the first of several locations is reached. */
public interface ICDIExecuteStep2 extends ICDIExecuteStep {
	void stepUntil(ICDILocation[] locationCandidates) throws CDIException;
}
