/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.model.ILineBreakpoint;

public interface ICLineBreakpoint extends ICBreakpoint, ILineBreakpoint {
	String FUNCTION = "org.eclipse.cdt.debug.core.function"; //$NON-NLS-1$
	String ADDRESS = "org.eclipse.cdt.debug.core.address"; //$NON-NLS-1$

	String getFunction() throws CoreException;
	String getAddress() throws CoreException;
}
