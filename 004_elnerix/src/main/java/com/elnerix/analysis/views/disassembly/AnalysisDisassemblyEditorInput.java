package com.elnerix.analysis.views.disassembly;

import com.elnerix.analysis.utils.Address;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.internal.ui.views.disassembly.DisassemblyEditorInput;

/**
 * What the analysis disassembly view shows: lines of a module, each at an address.
 */
public class AnalysisDisassemblyEditorInput extends DisassemblyEditorInput {

	public AnalysisDisassemblyEditorInput(String sourceFile, String moduleFile, IAddress[] addresses, int[] sourceLines) {
		super(sourceFile, moduleFile, addresses, sourceLines);
	}

	/**
	 * The address of the (1-based) line, or null.
	 */
	public Address getLongAddress(int lineNumber) {
		IAddress address = getAddress(lineNumber);
		return address == null ? null : new Address(address.getValue());
	}
}
