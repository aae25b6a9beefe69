package com.elnerix.sa.flatdata.utils;

import java.util.Vector;

/**
 * A function of the program on a trace timeline: its name, its code range [start, start + size)
 * and its instructions.
 */
public class TimelineFunction {

	public String mName;
	public long mStartAddress;
	public long mSize;
	public Vector<TimelineInstruction> instructions = new Vector<TimelineInstruction>();

	public TimelineFunction(String name, long startAddress, long size) {
		mName = name;
		mStartAddress = startAddress;
		mSize = size;
	}

	/**
	 * @param startAddress the start address in hex, with or without "0x"
	 * @param size the size in bytes, decimal or hex with "0x"
	 */
	public TimelineFunction(String name, String startAddress, String size) {
		this(name, parseHex(startAddress), Long.decode(size.trim()));
	}

	private static long parseHex(String text) {
		String hex = text.trim();
		if (hex.startsWith("0x") || hex.startsWith("0X")) { //$NON-NLS-1$ //$NON-NLS-2$
			hex = hex.substring(2);
		}
		return Long.parseLong(hex, 16);
	}

	public String getName() {
		return mName;
	}

	public long getStartAddress() {
		return mStartAddress;
	}

	public long getCodeSize() {
		return mSize;
	}

	public void addInstruction(TimelineInstruction instruction) {
		instructions.add(instruction);
	}

	public TimelineInstruction getInstruction(int index) {
		return instructions.get(index);
	}

	public int getNumInstructions() {
		return instructions.size();
	}
}
