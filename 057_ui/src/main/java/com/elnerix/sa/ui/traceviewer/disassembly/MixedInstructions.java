package com.elnerix.sa.ui.traceviewer.disassembly;

import com.elnerix.sa.ui.utils.Address;

/**
 * A line of the trace's disassembly mixed with its source: the name of a source file (kind 1), an
 * instruction (kind 2) or a line of source code (kind 3), with the source file and line it belongs
 * to.
 */
public class MixedInstructions {

	public static final int SOURCE_FILE = 1;
	public static final int INSTRUCTION = 2;
	public static final int SOURCE_LINE = 3;

	public final Address address;
	public final String text;
	public final int kind;
	public final int fileID;
	public final int lineNo;

	public MixedInstructions(Address address, String text, int kind, int fileID, int lineNo) {
		this.address = address;
		this.text = text;
		this.kind = kind;
		this.fileID = fileID;
		this.lineNo = lineNo;
	}
}
