package com.elnerix.sa.ui.traceviewer.models;

/**
 * Tells which instructions of a target put it into a low power mode; contributed with a timeline.
 */
public interface ILowPowerModel {

	/**
	 * @param assembly the disassembled instruction
	 */
	public boolean isLowPowerEntry(String assembly);
}
