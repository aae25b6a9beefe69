package com.elnerix.sa.ui.traceviewer;

/**
 * Defines the interface for views that implement repositioning of a trace.
 */
public interface IRepositionableTrace {

	/** Instructs a trace to go to, or position itself to the specified index.
	 * 	@param	index	The index of the desired trace item.
	 */
	public void goToIndex(long index);
	
}
