/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.debug.core.DebugException;

public interface IRunToLine {
	boolean canRunToLine(String fileName, int lineNumber);
	void runToLine(String fileName, int lineNumber, boolean skipBreakpoints) throws DebugException;
}
