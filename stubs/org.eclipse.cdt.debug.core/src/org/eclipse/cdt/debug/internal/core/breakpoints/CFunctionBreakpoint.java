/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.breakpoints;

import java.util.Map;

import org.eclipse.cdt.debug.core.model.ICFunctionBreakpoint;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class CFunctionBreakpoint extends CLineBreakpoint implements ICFunctionBreakpoint {
	public static final String MARKER_TYPE = "org.eclipse.cdt.debug.core.cFunctionBreakpointMarker"; //$NON-NLS-1$

	public CFunctionBreakpoint() {
	}

	public CFunctionBreakpoint(IResource resource, Map<String, Object> attributes, boolean add) throws CoreException {
		super(resource, MARKER_TYPE, attributes, add);
	}

	protected String getMarkerMessage(Map<String, Object> attributes) {
		return "Function breakpoint: " + attributes.get(FUNCTION); //$NON-NLS-1$
	}
}
