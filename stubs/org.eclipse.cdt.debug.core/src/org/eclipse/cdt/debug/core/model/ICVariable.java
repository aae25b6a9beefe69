/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.model;

import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IVariable;

public interface ICVariable extends IVariable, ICDebugElement {
	CVariableFormat getFormat();
	void changeFormat(CVariableFormat format) throws DebugException;
}
