/*
 * Wraps a trace record with task detail; the detail text shows the task ID in hex and the task
 * name, in red like ISR events.
 */
package com.elnerix.analysis.editors.trace.event;

import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.EventTraceRec;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.TaskEventDetail;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

public class TaskEvent extends TraceEvent {

	private TaskEventDetail eventDetail = null;
	
	public TaskEvent(EventTraceRec traceRec, TaskEventDetail detailRec) {
		super(traceRec);
		eventDetail = detailRec;
	}

	public String getEventDetailDesc() {
		Integer taskID = new Integer (eventDetail.taskID);
		// Example: taskID 26 gives "ID:1a Name:" followed by taskDesc; no "0x" prefix is added.
		String result = "ID:" + Integer.toString(taskID.intValue(), 16);
		result += " Name:" + eventDetail.taskDesc;
		return result;
	}

	public Color getColor(){
		return Display.getCurrent().getSystemColor(SWT.COLOR_RED);
		
	}
}
