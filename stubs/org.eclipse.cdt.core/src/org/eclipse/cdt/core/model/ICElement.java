/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.model;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;

public interface ICElement extends IAdaptable {
	String getElementName();
	ICElement getParent();
	ICProject getCProject();
	IResource getResource();
	IPath getPath();
	boolean exists();
}
