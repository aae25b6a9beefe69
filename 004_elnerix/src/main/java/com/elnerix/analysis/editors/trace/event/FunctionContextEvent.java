/*
 * Wraps a trace record with its function-context detail, so the event table shows function, file
 * and line, and colors the description blue.
 */
package com.elnerix.analysis.editors.trace.event;

import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.EventTraceRec;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.FunctionContextEventDetail;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

public class FunctionContextEvent extends TraceEvent {

	private FunctionContextEventDetail eventDetail = null;
	
	public FunctionContextEvent(EventTraceRec traceRec, FunctionContextEventDetail detailRec) {
		super(traceRec);
		eventDetail = detailRec;
		
	}

	/**
	 * Example: a detail with shortFuncName "main", filename "a.c" and lineNo 12 gives "main: a.c
	 * ln.12"; a null detail record throws NullPointerException here.
	 */
	public String getEventDetailDesc() {
		String result = eventDetail.shortFuncName + ": " + eventDetail.filename + " ln." + eventDetail.lineNo;
		return result;
	}

	public String getFilename() {
		return eventDetail.filename;
	}
	public int getLineNo() {
		return eventDetail.lineNo;
	}

	
	public Color getColor(){
		return Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
		
	}
	
}
