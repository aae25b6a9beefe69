/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.breakpoints;

import java.util.Map;

import org.eclipse.cdt.debug.core.model.ICAddressBreakpoint;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class CAddressBreakpoint extends CLineBreakpoint implements ICAddressBreakpoint {
	public static final String MARKER_TYPE = "org.eclipse.cdt.debug.core.cAddressBreakpointMarker"; //$NON-NLS-1$

	public CAddressBreakpoint() {
	}

	public CAddressBreakpoint(IResource resource, Map<String, Object> attributes, boolean add) throws CoreException {
		super(resource, MARKER_TYPE, attributes, add);
	}

	protected String getMarkerMessage(Map<String, Object> attributes) {
		return "Address breakpoint: " + attributes.get(ADDRESS); //$NON-NLS-1$
	}
}
