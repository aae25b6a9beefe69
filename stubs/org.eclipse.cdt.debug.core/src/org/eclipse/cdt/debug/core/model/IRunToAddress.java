/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.debug.core.DebugException;

public interface IRunToAddress {
	boolean canRunToAddress(IAddress address);
	void runToAddress(IAddress address, boolean skipBreakpoints) throws DebugException;
}
