/*
 * Row contract read by the event table's label provider: text columns come from index, IDs,
 * descriptions and tick counts, and getColor sets the description column's foreground.
 */
package com.elnerix.analysis.editors.trace.event;

import org.eclipse.swt.graphics.Color;

public interface ITraceEvent {
	
	public byte getEventType();
	public int getEventSubType();
	public String getEventDesc();			// The text of the event description
	public String getEventDetailDesc();
	public short getCoreID();
	public int getContextID();
	public long getDeltaTicks();
	public long getElapsedTicks();
	public int getEventIndex();
	public boolean hasMetricData(Integer metricID);
	public String getFilename();
	public int getLineNo();
	public Color getColor();

}
