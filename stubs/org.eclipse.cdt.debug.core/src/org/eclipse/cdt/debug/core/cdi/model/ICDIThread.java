/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;

public interface ICDIThread extends ICDIObject, ICDIExecuteStep, ICDIExecuteResume, ICDISuspend {
	ICDIStackFrame[] getStackFrames() throws CDIException;
	ICDIStackFrame[] getStackFrames(int lowFrame, int highFrame) throws CDIException;
	int getStackFrameCount() throws CDIException;
	boolean equals(ICDIThread thread);
	/** @deprecated use stepInto(1) */
	@Deprecated
	void stepInto() throws CDIException;
	/** @deprecated use stepIntoInstruction(1) */
	@Deprecated
	void stepIntoInstruction() throws CDIException;
}
