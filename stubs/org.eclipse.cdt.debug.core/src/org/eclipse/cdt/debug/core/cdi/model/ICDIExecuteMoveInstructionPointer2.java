/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDILocation;

/** Moves the instruction pointer to the first of several locations that can take it. */
public interface ICDIExecuteMoveInstructionPointer2 extends ICDIExecuteMoveInstructionPointer {
	void move(ICDILocation[] locationCandidates) throws CDIException;
}
