/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.settings.model;

import org.eclipse.core.runtime.IPath;

/** A source folder of a configuration and the paths excluded from it. */
public interface ICSourceEntry {
	IPath getFullPath();
	IPath[] getExclusionPatterns();
}
