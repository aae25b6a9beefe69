/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;

public interface ICDIRegisterGroup extends ICDIObject {
	String getName();
	ICDIRegisterDescriptor[] getRegisterDescriptors() throws CDIException;
}
