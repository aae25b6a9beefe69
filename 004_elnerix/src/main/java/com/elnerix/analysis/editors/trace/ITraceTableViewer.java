package com.elnerix.analysis.editors.trace;

import com.elnerix.analysis.editors.IAnalysisTableViewer;
import com.elnerix.analysis.utils.Address;

import org.eclipse.swt.widgets.Shell;

/**
 * Common view of the trace table viewers.
 * Methods that are not implemented by a viewer return the same value a
 * NOP would.
 */
public interface ITraceTableViewer extends IAnalysisTableViewer {
	Shell getShell();

	/**
	 * Translates a row index in the view into the index of the trace event shown there.
	 */
	int getEventIndex(int viewIndex);
	
	void setRowSelected(int globalRow);
	
	String getDeltaTime();
	
	/**
	 * Bookmarks can be addressed by event index or by name. The default implementation returns -1
	 * for every name.
	 */
	int getBookmarkEvtIdx(String name);
	void setBookmark(int evtIdx, String name);
	void deleteBookmarkByIdx(int evtIdx);
	void deleteBookmarkByName(String name);
	
	/**
	 * Program and data trace highlighting each keep their own address range and their own on/off
	 * flag.
	 */
	boolean getPrgTraceHighlight();
	Address getPrgTraceStartAddr();
	Address getPrgTraceEndAddr();
	void setPrgTraceAddrRange(Address startAddr, Address endAddr);
	void enablePrgTraceHighlight(boolean flag);
	
	boolean getDataTraceHighlight();
	Address getDataTraceStartAddr();
	Address getDataTraceEndAddr();
	void setDataTraceAddrRange(Address startAddr, Address endAddr);
	void enableDataTraceHighlight(boolean flag);
}
