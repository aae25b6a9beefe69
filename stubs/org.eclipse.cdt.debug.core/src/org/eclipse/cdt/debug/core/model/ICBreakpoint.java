/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.model.IBreakpoint;

public interface ICBreakpoint extends IBreakpoint {
	int TYPE_REGULAR = 0x0;
	int TYPE_TEMPORARY = 0x1;
	int TYPE_HARDWARE = 0x2;
	int TYPE_SOFTWARE = 0x4;

	String CONDITION = "org.eclipse.cdt.debug.core.condition"; //$NON-NLS-1$
	String IGNORE_COUNT = "org.eclipse.cdt.debug.core.ignoreCount"; //$NON-NLS-1$
	String TYPE = "org.eclipse.cdt.debug.core.breakpointType"; //$NON-NLS-1$
	String INSTALL_COUNT = "org.eclipse.cdt.debug.core.installCount"; //$NON-NLS-1$
	String SOURCE_HANDLE = "org.eclipse.cdt.debug.core.sourceHandle"; //$NON-NLS-1$

	boolean isInstalled() throws CoreException;
	int incrementInstallCount() throws CoreException;
	int decrementInstallCount() throws CoreException;
	String getCondition() throws CoreException;
	void setCondition(String condition) throws CoreException;
	int getIgnoreCount() throws CoreException;
	void setIgnoreCount(int ignoreCount) throws CoreException;
	int getType() throws CoreException;
	String getSourceHandle() throws CoreException;
}
