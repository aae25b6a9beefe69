/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;

public interface ICDIExpression extends ICDIObject {
	String getExpressionText();
	ICDIValue getValue(ICDIStackFrame context) throws CDIException;
	void dispose() throws CDIException;
}
