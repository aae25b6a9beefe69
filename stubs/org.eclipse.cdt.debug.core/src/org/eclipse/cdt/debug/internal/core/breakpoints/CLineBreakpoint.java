/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.breakpoints;

import java.util.Map;

import org.eclipse.cdt.debug.core.model.ICLineBreakpoint;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class CLineBreakpoint extends CBreakpoint implements ICLineBreakpoint {
	public static final String MARKER_TYPE = "org.eclipse.cdt.debug.core.cLineBreakpointMarker"; //$NON-NLS-1$

	public CLineBreakpoint() {
	}

	public CLineBreakpoint(IResource resource, Map<String, Object> attributes, boolean add) throws CoreException {
		this(resource, MARKER_TYPE, attributes, add);
	}

	protected CLineBreakpoint(IResource resource, String markerType, Map<String, Object> attributes, boolean add)
			throws CoreException {
		super(resource, markerType, attributes, add);
	}

	protected String getMarkerMessage(Map<String, Object> attributes) {
		return "Line breakpoint: " + attributes.get(SOURCE_HANDLE) + " [line: " + attributes.get(IMarker.LINE_NUMBER) + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public int getLineNumber() throws CoreException {
		return ensureMarker().getAttribute(IMarker.LINE_NUMBER, -1);
	}

	public int getCharStart() throws CoreException {
		return ensureMarker().getAttribute(IMarker.CHAR_START, -1);
	}

	public int getCharEnd() throws CoreException {
		return ensureMarker().getAttribute(IMarker.CHAR_END, -1);
	}

	public String getFunction() throws CoreException {
		return ensureMarker().getAttribute(FUNCTION, null);
	}

	public String getAddress() throws CoreException {
		return ensureMarker().getAttribute(ADDRESS, null);
	}
}
