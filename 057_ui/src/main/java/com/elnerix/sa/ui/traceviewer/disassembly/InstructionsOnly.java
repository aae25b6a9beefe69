package com.elnerix.sa.ui.traceviewer.disassembly;

import com.elnerix.sa.ui.utils.Address;

/**
 * An instruction of the trace, at its address, as disassembled.
 */
public class InstructionsOnly {

	public final Address address;
	public final String disassembly;

	public InstructionsOnly(Address address, String disassembly) {
		this.address = address;
		this.disassembly = disassembly;
	}
}
