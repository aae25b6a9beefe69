/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.makegen;

import org.eclipse.cdt.managedbuilder.core.IBuildObject;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.core.runtime.IPath;

public interface IManagedDependencyInfo {
	IPath getSource();
	IBuildObject getBuildContext();
	ITool getTool();
	IPath getTopBuildDirectory();
}
