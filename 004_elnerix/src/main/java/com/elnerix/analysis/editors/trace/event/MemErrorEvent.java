/*
 * Wraps a trace record with memory-error detail; the detail text leads with the error description,
 * then file, line, size and pointer in hex. Rows are dark green like memory calls.
 */
package com.elnerix.analysis.editors.trace.event;

import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.EventTraceRec;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MemErrorEventDetail;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

public class MemErrorEvent extends TraceEvent {

	private MemErrorEventDetail eventDetail = null;
	
	
	public MemErrorEvent(EventTraceRec traceRec, MemErrorEventDetail detailRec) {
		super(traceRec);
		eventDetail = detailRec;
	}

	public String getEventDetailDesc() 
	{
		String result;
		
		// Example: errorDesc "bad free", filename "x.c", lineNo 7, size 8, pointer 255 gives "bad
		// free - x.c:  ln.7 (size, addr)=(8, 0xff)".
		result = eventDetail.errorDesc + " - " + eventDetail.filename + ": " + " ln." + eventDetail.lineNo + 
				" (size, addr)=(" + eventDetail.size + ", 0x" + Long.toString(eventDetail.pointer, 16) + ")";
		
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
