/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.sourcelookup;

import org.eclipse.cdt.debug.core.model.ICStackFrame;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.sourcelookup.AbstractSourceLookupParticipant;

/** The source file of a C stack frame is the file its debugger reports. */
public class CSourceLookupParticipant extends AbstractSourceLookupParticipant {
	public String getSourceName(Object object) throws CoreException {
		if (object instanceof ICStackFrame)
			return ((ICStackFrame) object).getFile();
		if (object instanceof String)
			return (String) object;
		return null;
	}
}
