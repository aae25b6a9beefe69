/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIType;

public interface ICDIVariableDescriptor extends ICDIObject {
	String getName();
	String getQualifiedName() throws CDIException;
	String getTypeName() throws CDIException;
	ICDIType getType() throws CDIException;
	int sizeof() throws CDIException;
	boolean equals(ICDIVariableDescriptor varDesc);
}
