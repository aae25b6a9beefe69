/*
 * Wraps a trace record with interrupt-service detail; the detail column shows the ID in hex plus
 * the name, and the description is red.
 */
package com.elnerix.analysis.editors.trace.event;

import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.EventTraceRec;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ISREventDetail;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

public class ISREvent extends TraceEvent {

	private ISREventDetail eventDetail = null;
	
	public ISREvent(EventTraceRec traceRec, ISREventDetail detailRec) {
		super(traceRec);
		eventDetail = detailRec;
	}

	public String getEventDetailDesc() {
		Integer isrID = new Integer (eventDetail.isrID);
		// Radix 16 with no prefix: isrID 255 gives "ID:ff", and negative IDs keep a minus sign,
		// e.g. "-1".
		String result = "ID:" + Integer.toString(isrID.intValue(), 16);
		result += " Name:" + eventDetail.isrDesc;
		return result;
	}

	public Color getColor(){
		return Display.getCurrent().getSystemColor(SWT.COLOR_RED);	
	}
}
