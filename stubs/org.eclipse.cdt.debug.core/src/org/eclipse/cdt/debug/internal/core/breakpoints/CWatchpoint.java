/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.internal.core.breakpoints;

import java.util.Map;

import org.eclipse.cdt.debug.core.model.ICWatchpoint;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class CWatchpoint extends CBreakpoint implements ICWatchpoint {
	public static final String MARKER_TYPE = "org.eclipse.cdt.debug.core.cWatchpointMarker"; //$NON-NLS-1$

	public CWatchpoint() {
	}

	public CWatchpoint(IResource resource, Map<String, Object> attributes, boolean add) throws CoreException {
		super(resource, MARKER_TYPE, attributes, add);
	}

	protected String getMarkerMessage(Map<String, Object> attributes) {
		return "Watchpoint: " + attributes.get(EXPRESSION); //$NON-NLS-1$
	}

	public String getExpression() throws CoreException {
		return ensureMarker().getAttribute(EXPRESSION, ""); //$NON-NLS-1$
	}

	public boolean isReadType() throws CoreException {
		return ensureMarker().getAttribute(READ, false);
	}

	public boolean isWriteType() throws CoreException {
		return ensureMarker().getAttribute(WRITE, true);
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
}
