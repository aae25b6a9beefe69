package com.elnerix.analysis.analysispoints;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.analysispoints.model.IAddressTracepoint;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec;

import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * A tracepoint at an address of the program, set in the disassembly or on a memory location.
 */
public class AddressTracepoint extends LineTracepoint implements IAddressTracepoint {

	/** The marker type of address tracepoints */
	public static final String MARKER_TYPE = AnalysisPlugin.ID + ".addressTracepointMarker"; //$NON-NLS-1$

	public AddressTracepoint() {
	}

	public AddressTracepoint(IResource resource, Map attributes, boolean register,
			TracepointMemoryAttributesRec memoryAttributes) throws CoreException {
		super(resource, MARKER_TYPE, attributes, register);
		this.memoryAttributes = memoryAttributes;
	}

	public int getDisLineNumber() throws CoreException {
		return ensureMarker().getAttribute(DISLINE_NUMBER, -1);
	}

	public void setDisLineNumber(int disLineNumber) throws CoreException {
		setAttribute(DISLINE_NUMBER, disLineNumber);
	}
}
