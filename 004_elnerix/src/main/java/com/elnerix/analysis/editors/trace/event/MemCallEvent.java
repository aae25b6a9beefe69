/*
 * Wraps a trace record with memory-call detail; the detail text gives source file, line, pointer
 * and heap ID in hex, and adds the size for one subtype. Rows are dark green.
 */
package com.elnerix.analysis.editors.trace.event;

import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.EventTraceRec;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MemCallEventDetail;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

public class MemCallEvent extends TraceEvent {

	private MemCallEventDetail eventDetail = null;
	
	
	public MemCallEvent(EventTraceRec traceRec, MemCallEventDetail detailRec) {
		super(traceRec);
		eventDetail = detailRec;
	}

	public String getEventDetailDesc() 
	{
		String result;
		
		// This subtype also reports the size
		if(traceRec.subtype == 137363456)
		{
			// Example: size 64, pointer 4096, heapID 1 gives "... (size, addr, heapID) = (64,
			// 0x1000, 0x1)"; concatenating ": " with " ln." leaves a double space after the
			// filename.
			result = eventDetail.filename + ": " + " ln." + eventDetail.lineNo + 
					" (size, addr, heapID) = (" + eventDetail.size + ", 0x" + 
					Long.toString(eventDetail.pointer, 16) + ", 0x" + Long.toString(eventDetail.heapID, 16) + ")";
		}
		else
		{
			result = eventDetail.filename + ": " + " ln." + eventDetail.lineNo + 
					" (addr, heapID)=(0x" + Long.toString(eventDetail.pointer, 16) + ", 0x" + Long.toString(eventDetail.heapID, 16) + ")";;
		}
		
		return result;
	}
	
	public String getFilename() {
		return eventDetail.filename;
	}
	public int getLineNo() {
		return eventDetail.lineNo;
	}
	
	public Color getColor(){
		return Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GREEN);
		
	}
		
}
