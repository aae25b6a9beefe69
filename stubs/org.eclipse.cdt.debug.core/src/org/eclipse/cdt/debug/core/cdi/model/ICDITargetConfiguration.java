/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

public interface ICDITargetConfiguration extends ICDIObject {
	boolean supportsTerminate();
	boolean supportsDisconnect();
	boolean supportsSuspend();
	boolean supportsResume();
	boolean supportsRestart();
	boolean supportsStepping();
	boolean supportsInstructionStepping();
	boolean supportsBreakpoints();
	boolean supportsRegisters();
	boolean supportsRegisterModification();
	boolean supportsSharedLibrary();
	boolean supportsMemoryRetrieval();
	boolean supportsMemoryModification();
	boolean supportsExpressionEvaluation();
}
