/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;

public interface ICDIVariable extends ICDIVariableDescriptor {
	ICDIValue getValue() throws CDIException;
	void setValue(String expression) throws CDIException;
	void setValue(ICDIValue value) throws CDIException;
	void setFormat(int format) throws CDIException;
	boolean equals(ICDIVariable variable);
	void dispose() throws CDIException;
}
