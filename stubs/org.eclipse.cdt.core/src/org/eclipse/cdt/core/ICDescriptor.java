/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

/** The extensions (binary parsers, scanner info providers ...) a C project names. */
public interface ICDescriptor {
	IProject getProject();
	String getProjectOwnerId();
	void setProjectOwnerId(String id);
	ICExtensionReference[] get(String extensionPoint);
	ICExtensionReference create(String extensionPoint, String id) throws CoreException;
}
