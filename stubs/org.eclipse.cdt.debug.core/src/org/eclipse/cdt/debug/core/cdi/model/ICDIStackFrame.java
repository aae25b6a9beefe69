/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDILocator;

public interface ICDIStackFrame extends ICDIObject, ICDIExecuteStepReturn {
	ICDIThread getThread();
	ICDILocator getLocator();
	int getLevel();
	ICDILocalVariableDescriptor[] getLocalVariableDescriptors() throws CDIException;
	ICDIArgumentDescriptor[] getArgumentDescriptors() throws CDIException;
	ICDILocalVariable createLocalVariable(ICDILocalVariableDescriptor varDesc) throws CDIException;
	ICDIArgument createArgument(ICDIArgumentDescriptor varDesc) throws CDIException;
	boolean equals(ICDIStackFrame stackframe);
}
