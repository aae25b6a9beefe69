/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDILocation;

public interface ICDIExecuteResume {
	void resume(boolean passSignal) throws CDIException;
	void resume(ICDILocation location) throws CDIException;
	void resume(ICDISignal signal) throws CDIException;
}
