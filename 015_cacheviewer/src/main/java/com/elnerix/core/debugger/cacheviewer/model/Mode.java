package com.elnerix.core.debugger.cacheviewer.model;

import com.elnerix.core.debugger.cacheviewer.CWMessages;

/**
 * How the words of the cache lines show: as hexadecimal values or as disassembled instructions.
 * The ids are the positions in the view's "View as" list.
 */
public enum Mode {
	HEX(0),
	INSTRUCTION(1);

	private final int id;

	private Mode(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** @return the mode of the id, HEX for an unknown one */
	public static Mode getMode(int id) {
		return id == INSTRUCTION.id ? INSTRUCTION : HEX;
	}

	/** @return the label of the mode */
	public static String stringValue(Mode mode) {
		return mode == INSTRUCTION ? CWMessages.Mode_Disassembly : CWMessages.Mode_RawData;
	}
}
