/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi.model.type;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIValue;
import org.eclipse.cdt.debug.core.model.ICCustomVariableFormat;

/** A value that can be shown in a custom format (see ICCustomVariableFormatFactory). */
public interface ICDICustomFormatValue extends ICDIValue {
	String getCustomFormatValue(ICCustomVariableFormat format) throws CDIException;
}
