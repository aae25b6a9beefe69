/*
 * Base event that answers every ITraceEvent getter straight from the shared EventTraceRec;
 * subclasses hold a typed detail record and override the detail text, file, line and color.
 */
package com.elnerix.analysis.editors.trace.event;

import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.EventTraceRec;

import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * Class TraceEvent:
 * Base Trace Event class. 
 */
public class TraceEvent implements ITraceEvent {

	protected EventTraceRec traceRec;
	private HashMap metricMap = new HashMap();
	
	public TraceEvent(EventTraceRec etRec) {
		traceRec = etRec;
	}

	public int getEventIndex() {
		return traceRec.eventIndex;
	}
	
	public byte getEventType() {
		return traceRec.type;
	}
	public int getEventSubType() {
		return traceRec.subtype;
	}

	public String getEventDesc() {
		return traceRec.eventDesc;
	}
	/**
	 * Default detail text repeats the event description, so base rows show the same text in
	 * columns 3 and 4.
	 */
	public String getEventDetailDesc() {
		return traceRec.eventDesc;
	}

	public short getCoreID() {
		return traceRec.coreID;
	}
	public int getContextID() {
		return traceRec.contextID;
	}
	public long getDeltaTicks() {
		return traceRec.deltaTicks;
	}
	public long getElapsedTicks() {
		return traceRec.elapsedTicks;
	}
	public String getFilename() {
		return "";
	}
	public int getLineNo() {
		return 0;
	}

	public boolean hasMetricData(Integer metricID) {
		return metricMap.containsKey(metricID);
	}
	
	/**
	 * Display.getCurrent() is null off the SWT UI thread, so this and the subclass colors must be
	 * called from that thread.
	 */
	public Color getColor(){
		return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
		
	}
	
}
