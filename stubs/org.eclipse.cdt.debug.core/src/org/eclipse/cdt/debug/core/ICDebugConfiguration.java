/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core;

import org.eclipse.core.runtime.CoreException;

/** What a contribution to org.eclipse.cdt.debug.core.CDebugger says about its debugger. */
public interface ICDebugConfiguration {
	String CPU_NATIVE = "native"; //$NON-NLS-1$

	ICDIDebugger createDebugger() throws CoreException;
	String getID();
	String getName();
	String getPlatform();
	String[] getCPUList();
	String[] getModeList();
	boolean supportsCPU(String cpu);
	boolean supportsMode(String mode);
}
