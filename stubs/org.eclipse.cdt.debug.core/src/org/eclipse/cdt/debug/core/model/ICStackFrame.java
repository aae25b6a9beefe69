/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IStackFrame;

public interface ICStackFrame extends IStackFrame, ICDebugElement {
	IAddress getAddress();
	String getFile();
	String getFunction();
	int getFrameLineNumber();
	int getLevel();
	boolean canEvaluate();
	String evaluateExpressionToString(String expression) throws DebugException;
}
