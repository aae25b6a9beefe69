/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.model.ILineBreakpoint;

public interface ICWatchpoint extends ICBreakpoint, ILineBreakpoint {
	String EXPRESSION = "org.eclipse.cdt.debug.core.expression"; //$NON-NLS-1$
	String READ = "org.eclipse.cdt.debug.core.read"; //$NON-NLS-1$
	String WRITE = "org.eclipse.cdt.debug.core.write"; //$NON-NLS-1$
	String RANGE = "org.eclipse.cdt.debug.core.range"; //$NON-NLS-1$

	String getExpression() throws CoreException;
	boolean isReadType() throws CoreException;
	boolean isWriteType() throws CoreException;
}
