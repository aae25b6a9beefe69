/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDILocation;

public interface ICDIExecuteStep {
	void stepOver(int count) throws CDIException;
	void stepOverInstruction(int count) throws CDIException;
	void stepInto(int count) throws CDIException;
	void stepIntoInstruction(int count) throws CDIException;
	void stepUntil(ICDILocation location) throws CDIException;
}
