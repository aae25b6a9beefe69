/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDILocation;

/** Resumes until the first of several locations is reached. */
public interface ICDIExecuteResume2 extends ICDIExecuteResume {
	void resume(ICDILocation[] locationCandidates) throws CDIException;
}
