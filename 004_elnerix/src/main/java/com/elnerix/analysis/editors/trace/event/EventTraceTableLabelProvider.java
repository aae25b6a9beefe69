package com.elnerix.analysis.editors.trace.event;

import com.elnerix.analysis.AnalysisPlugin;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Supplies cell text and foreground colour for the event trace table. Columns 0 to 6 map to the
 * cases below, and any other index yields an empty string.
 */
public class EventTraceTableLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableColorProvider 
{
	// Members
	protected static DecimalFormat formatNumb = new DecimalFormat(",##0");
	/**
	 * Both formats are shared by all instances. DecimalFormat is not thread-safe, so formatting
	 * must stay on the UI thread. Example: 1234.5 becomes "1,234.500" in an English locale.
	 */
	protected static DecimalFormat format = new DecimalFormat(",##0.000");
	private EventTraceTableViewer traceViewer;
	private double clockRate;
	/**
	 * Defaults are raw cycle counts, nanoseconds as the stored unit, and grouped source and core
	 * numbers.
	 */
	private boolean bCycles = true;
	private String strTimeUnit = AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label");
	private boolean bHexValue = true;

	/**
	 * Constructor
	 * @param traceViewer the table viewer
	 * @param clockRate the clock rate for the core 
	 */
	public EventTraceTableLabelProvider(EventTraceTableViewer traceViewer, double clockRate) {
		this.traceViewer = traceViewer;
		this.clockRate = clockRate;
	}

	/**
	 * For the given cell, this method returns its text.
	 * @param element The objet of the row
	 * @param colIndex The column index
	 * return the text of the cell, or an empty string if the element is null.
	 */
	public String getColumnText(Object element, int colIndex) {
		
		// A null row gives an empty cell, as does an unknown column index.
		String result = "";
		if (element == null)
			return result;

		// Tailor the result, based on the column
		ITraceEvent eventRec = (ITraceEvent) element;
		switch (colIndex) {
		
			case 0 : // Event #
				result = new Integer(eventRec.getEventIndex()).toString();
				break;
				
			case 1 : // Source
				// With bHexValue true the id gets thousands grouping, e.g. 70000 as "70,000". With
				// false it is plain "70000".
				result = formatNumb.format(eventRec.getContextID());
				// Source				
				if(!this.bHexValue){
					result = Integer.toString(eventRec.getContextID());
				}				
				break;
					
			case 2 : // Core
				result = formatNumb.format(eventRec.getCoreID());
				if(!this.bHexValue){
					result = Integer.toString(eventRec.getCoreID());
				}
				break;
			
			case 3 : // Event Desc
				result = eventRec.getEventDesc();
				break;
				
			case 4 : // Details
				result = eventRec.getEventDetailDesc();
				break;
					
			// The ticks times clockRate value computed first is kept when bCycles is true, or when
			// strTimeUnit matches none of the labels below.
			case 5 : 
				// Time delta							
				// Precision is controlled by the DecimalFormat above.
				result = format.format(eventRec.getDeltaTicks() * clockRate);

				// Ticks scaled by 37.5 before conversion to the selected time unit
				double resultNumb = eventRec.getDeltaTicks() * clockRate * 37.5;
				// Example: 4 ticks at clockRate 1.0 scale to 150.0. That shows as "150.000" for
				// the nanosecond label and "0.150" for microseconds.
				if(!bCycles){
					// trim() tolerates spaces around the stored unit, and matching ignores case.
					if(strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label"))){
						result = format.format(resultNumb);						
					}else if(strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label"))){
						result = format.format(resultNumb/1000);
					}else if(strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label"))){
						result = format.format(resultNumb/1000000);
					}else if(strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinsec.label"))){
						result = format.format(resultNumb/1000000000L);
					}
				}
				break;
					
			// Same conversion as column 5, applied to elapsed ticks.
			case 6 : 
				// Elapsed time delta.
				// Precision is controlled by the DecimalFormat above.
				result = format.format(eventRec.getElapsedTicks() * clockRate);
				
				// Ticks scaled by 37.5 before conversion to the selected time unit
				double resultCntNumb = eventRec.getElapsedTicks() * clockRate * 37.5;
				if(!bCycles){
					if(strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label"))){
						result = format.format(resultCntNumb);						
					}else if(strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label"))){
						result = format.format(resultCntNumb/1000);
					}else if(strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label"))){
						result = format.format(resultCntNumb/1000000);
					}else if(strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinsec.label"))){
						result = format.format(resultCntNumb/1000000000L);
					}
				}
				break;
				
		} // switch
		
		return result;
	}

	/**
	 * Ignore calls for an image
	 */
	public Image getColumnImage(Object element, int colIndex) {
		return null;
	}
	
	/**
	 * @return the bCycles
	 */
	public boolean isCycles() {
		return bCycles;
	}


	/**
	 * @param cycles the bCycles to set
	 */
	public void setCycles(boolean cycles) {
		bCycles = cycles;
	}


	
	/**
	 * @return the bHexValue
	 */
	public boolean isHexValue() {
		return bHexValue;
	}


	/**
	 * @param hexValue the bHexValue to set
	 */
	public void setHexValue(boolean hexValue) {
		bHexValue = hexValue;
	}
	


	/**
	 * @return the strTimeUnit
	 */
	public String getTimeUnit() {
		return strTimeUnit;
	}

	

	/**
	 * @param strTimeUnit the strTimeUnit to set
	 */
	public void setTimeUnit(String strTimeUnit) {
		this.strTimeUnit = strTimeUnit;
	}



	public Color getForeground(Object element, int colIndex) {
		// Only the description column takes the event's own colour. Display.getCurrent() is null
		// off the UI thread, so this must run on it.
		if(colIndex != 3)
			return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
		ITraceEvent traceEvent = (ITraceEvent) element;
		return traceEvent.getColor();
	}

	public Color getBackground(Object element, int colIndex) {
		// Returning null keeps the table's default background.
		return null;
	}
	
}
