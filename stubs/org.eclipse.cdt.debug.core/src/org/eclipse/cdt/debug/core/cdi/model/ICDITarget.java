/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDISession;

public interface ICDITarget extends ICDIObject, ICDISuspend, ICDIMemoryBlockManagement, ICDIBreakpointManagement {
	ICDISession getSession();
	ICDITargetConfiguration getConfiguration();
	ICDIThread[] getThreads() throws CDIException;
	ICDIThread getCurrentThread() throws CDIException;
	boolean isTerminated();
	void terminate() throws CDIException;
	boolean isDisconnected();
	void disconnect() throws CDIException;
	void resume(boolean passSignal) throws CDIException;
	void restart() throws CDIException;
	ICDIBreakpoint[] getBreakpoints() throws CDIException;
	ICDIExpression createExpression(String code) throws CDIException;
	ICDIRegister createRegister(ICDIRegisterDescriptor varDesc) throws CDIException;
	ICDIRegisterGroup[] getRegisterGroups() throws CDIException;
	Process getProcess();
}
