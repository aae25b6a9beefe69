package com.elnerix.sa.ui.traceviewer.models;

import com.elnerix.sa.flatdata.utils.TimelineFunction;

/**
 * Looks up timeline functions by record number, index or name.
 */
public interface ITimelineFunctionModel {
	/**
	 * Find the function corresponding to this event record
	 * 
	 * @param recordNumber
	 */
	public TimelineFunction findFunction(long recordNumber);

	public TimelineFunction getFunction(int funcIndex);

	public TimelineFunction getFunction(String funcName);
	
	public int getFunctionCount();

	public int findInstruction(long propRecord, TimelineFunction function);
}
