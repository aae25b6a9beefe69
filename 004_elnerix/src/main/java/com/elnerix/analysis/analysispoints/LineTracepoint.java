/*
 * Gives a line tracepoint its position, read from and written to its marker's attributes. Each
 * getter goes through ensureMarker, so it throws a CoreException once the marker is missing or
 * deleted. An attribute that was never set reads as -1, or as an empty address.
 */
package com.elnerix.analysis.analysispoints;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.analysispoints.model.ILineTracepoint;

import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * A tracepoint on a line of a source file.
 */
public class LineTracepoint extends Tracepoint implements ILineTracepoint {

	/** The marker type of line tracepoints */
	public static final String MARKER_TYPE = AnalysisPlugin.ID + ".lineTracepointMarker"; //$NON-NLS-1$

	public LineTracepoint() {
	}

	public LineTracepoint(IResource resource, Map attributes, boolean register) throws CoreException {
		super(resource, MARKER_TYPE, attributes, register);
	}

	/**
	 * Lets a subclass such as AddressTracepoint create its marker under its own marker type
	 * instead of the line tracepoint's.
	 */
	protected LineTracepoint(IResource resource, String markerType, Map attributes, boolean register)
			throws CoreException {
		super(resource, markerType, attributes, register);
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

	/**
	 * The address is kept as the string it was set with; nothing here parses or checks it.
	 */
	public String getAddress() throws CoreException {
		return ensureMarker().getAttribute(ADDRESS, ""); //$NON-NLS-1$
	}

	public void setAddress(String address) throws CoreException {
		setAttribute(ADDRESS, address);
	}
}
