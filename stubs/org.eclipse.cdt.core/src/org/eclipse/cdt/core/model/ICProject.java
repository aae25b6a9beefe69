/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.model;

import org.eclipse.core.resources.IProject;

public interface ICProject extends ICContainer {
	IProject getProject();
	IBinaryContainer getBinaryContainer() throws CModelException;
	IArchiveContainer getArchiveContainer() throws CModelException;
	ISourceRoot[] getSourceRoots() throws CModelException;
}
