package com.elnerix.analysis.editors.trace.vtb;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceRec;
import com.elnerix.analysis.utils.Address;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Table label provider class to set the text and image label for the data in the columns.
 *
 */
public class VTBTraceTableLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableColorProvider {

	private VTBTraceTableViewer traceViewer;	// viewer object trace editor
	private double clockRate;	// time per cycle, used to convert cycle counts to time
	private boolean bCycles = true; //whether or not present time/delta-time in cycles
	// time unit label (ns, us or ms) from the resource bundle
	private String strTimeUnit = AnalysisPlugin.getUIResourceBundle().getString(
			"trace.contextmenu.timeinns.label");

	protected static DecimalFormat formatNumb = new DecimalFormat(",##0");
	/**
	 * Always shows at least one decimal and at most six, with grouping. For example, 750 becomes
	 * "750.0" and 1234567.891 becomes "1,234,567.891".
	 */
	protected static DecimalFormat format = new DecimalFormat(",##0.0#####");
	
	private boolean bHexValue = true;

	/**
	 * Constructor.
	 *
	 * @param traceViewer
	 *            trace editor view object.
	 * @param clockRate
	 * 			  processor clock rate.
	 */
	public VTBTraceTableLabelProvider(VTBTraceTableViewer traceViewer, double clockRate) {
		this.traceViewer = traceViewer;
		// Multiplying by this rate must yield nanoseconds for the unit scaling in the time columns
		// to be correct.
		this.clockRate = clockRate;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object,
	 *      int)
	 */
	@Override
	public String getColumnText(Object element, int columnIndex) {
		
		// Columns whose valid flag is not 1, and unknown column indexes, fall through to this
		// empty string.
		String result = "";	//$NON-NLS-1$
		if (element == null)	return result;

		// Any non-null element that is not a VTBTraceRec throws ClassCastException here.
		VTBTraceRec traceRec = (VTBTraceRec) element;

		switch (columnIndex) {
		case 0:	// event index column
			result = (new Integer(traceRec.evtIdx)).toString();
			break;

		case 1:	// source address column
			Address srcAddr = new Address(traceRec.src);
			if (bHexValue) {
				result = srcAddr.toHexString();
			}
			else {
				result = srcAddr.toULongString();
			}
			break;

		case 2:	// destination address column
			// Without a valid destination the cell stays empty rather than showing a stale or zero
			// address.
			if (traceRec.destValid == 1) {	// is present destination address?
				Address destAddr = new Address(traceRec.dest);
				if (bHexValue) {
					result = destAddr.toHexString();
				}
				else {
					result = destAddr.toULongString();
				}
			}
			break;

		case 3:	// trace id column
			result = traceRec.tcodeStr;
			break;

		case 4:	// trace name column
			result = traceRec.codeDesc;
			break;

		case 5:	// iteration count column
			if (traceRec.iterValid == 1) {	// is present iteration value
				result = String.format("%d", Integer.valueOf(traceRec.iter));
				if (!bHexValue) {
					result = Integer.toString(traceRec.iter);
				}
			}
			break;

		case 6:	// pid column
			if (traceRec.taskIdValid == 1) {	// is present task id value
				result = String.format("%d", Short.valueOf(traceRec.pid));
				if (!bHexValue) {
					result = Integer.toString(traceRec.pid);
				}
			}
			break;

		case 7:	// did column
			if (traceRec.taskIdValid == 1) {	// is present task id value
				result = String.format("%d", Short.valueOf(traceRec.did));
				if (!bHexValue) {
					result = Integer.toString(traceRec.did);
				}
			}
			break;

		case 8: 	// cnt_dpu column 1
			if (traceRec.cntDpuValid == 1)	{	// is present 32-bit counter 1 value
				// Counters print in hex only when both the viewer's showHexCounters and bHexValue
				// are true. Hex shows the int's two's-complement bits, so -1 gives "0xffffffff"
				// while the decimal form gives "-1".
				if (traceViewer.showHexCounters) {
					result = String.format("0x%x", Integer.valueOf(traceRec.cnt1));
					if (!bHexValue) {
						result = Integer.toString(traceRec.cnt1);
					}
				}
				else {
					result = Integer.toString(traceRec.cnt1);
				}
			}
			break;

		case 9:	// cnt_dpu column 2
			if (traceRec.cntDpuValid == 1)	{	// is present 32-bit counter 2 value
				if (traceViewer.showHexCounters) {
					result = String.format("0x%x", Integer.valueOf(traceRec.cnt2));
					if (!bHexValue) {
						result = Integer.toString(traceRec.cnt2);
					}
				}
				else {
					result = Integer.toString(traceRec.cnt2);
				}
			}
			break;

		case 10:	// cnt_dpu column 3
			if (traceRec.cntDpuValid == 1)	{	// is present 32-bit counter 3 value
				if (traceViewer.showHexCounters) {
					result = String.format("0x%x", Integer.valueOf(traceRec.cnt3));
					if (!bHexValue) {
						result = Integer.toString(traceRec.cnt3);
					}
				}
				else {
					result = Integer.toString(traceRec.cnt3);
				}
			}
			break;

		case 11:	// cnt_dpu column 4
			if (traceRec.cntDpuValid == 1)	{	// is present 32-bit counter 4 value
				if (traceViewer.showHexCounters) {
					result = String.format("0x%x", Integer.valueOf(traceRec.cnt4));
					if (!bHexValue) {
						result = Integer.toString(traceRec.cnt4);
					}
				}
				else {
					result = Integer.toString(traceRec.cnt4);
				}
			}
			break;

		case 12:	// cnt_dpu column 5
			if (traceRec.cntDpuValid == 1)	{	// is present 32-bit counter 5 value
				if (traceViewer.showHexCounters) {
					result = String.format("0x%x", Integer.valueOf(traceRec.cnt5));
					if (!bHexValue) {
						result = Integer.toString(traceRec.cnt5);
					}
				}
				else {
					result = Integer.toString(traceRec.cnt5);
				}
			}
			break;
			
		case 13:	// cnt_dpu column 6
			if (traceRec.cntDpuValid == 1)	{	// is present 32-bit counter 6 value
				if (traceViewer.showHexCounters) {
					result = String.format("0x%x", Integer.valueOf(traceRec.cnt6));
					if (!bHexValue) {
						result = Integer.toString(traceRec.cnt6);
					}
				}
				else {
					result = Integer.toString(traceRec.cnt6);
				}
			}
			break;
			
		case 14:	// cpu mode column
			if (traceRec.work_modeValid == 1)	{
				// Any other work_mode value leaves the cell empty.
				if (traceRec.work_mode == 0) {
					result ="USER";
				}
				else if (traceRec.work_mode == 1) {
					result ="NORMAL";
				}
				else if (traceRec.work_mode == 2) {
					result ="EXCEPTION";
				}
			}
			break;
		case 15:	// delta cycle count column
			result = Long.toString(traceRec.deltaCnt);
			if (!bCycles) {
				// The product is treated as nanoseconds, since the ns branch prints it unscaled.
				// For example, 1500 cycles at a clockRate of 0.5 gives "750.0" ns, "0.75" us or
				// "0.00075" ms.
				double resultNumb = traceRec.deltaCnt * clockRate;
				// The unit is matched, trimmed and case-insensitively, against the resource-bundle
				// labels. If it matches none of them, the cell keeps the raw cycle count even
				// though bCycles is false.
				if (strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.
						getUIResourceBundle().getString("trace.contextmenu.timeinns.label"))) {
					result = format.format(resultNumb);
				}
				else if (strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.
						getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label"))) {
					result = format.format(resultNumb/1000.0);
				}
				else if(strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.
						getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label"))) {
					result = format.format(resultNumb/1000000.0);
				}
			}
			break;

		case 16:	// present cycle count column
			result = Long.toString(traceRec.cnt);
			if (!bCycles) {
				// Same conversion as the delta column, applied to the absolute cycle count. For
				// example, 2000 cycles at 0.5 gives "1,000.0" in ns.
				double resultCntNumb = traceRec.cnt * clockRate;
				if (strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.
						getUIResourceBundle().getString("trace.contextmenu.timeinns.label"))) {
					result = format.format(resultCntNumb);
				}
				else if (strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.
						getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label"))) {
					result = format.format(resultCntNumb/1000.0);
				}
				else if(strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.
						getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label"))) {
					result = format.format(resultCntNumb/1000000.0);
				}
			}
			break;

        default:
			break;
		}

		return result;
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object,
	 *      int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// The table shows no images in any column.
		return null;
	}
	
	
	/**
	 * Returns the present cycle count status(cycles or some time unit like ns, us, ms).
	 * @return	true if the present cycle count status is cycles.
	 */
	public boolean isCycles() {
		return bCycles;
	}
	
	/**
	 * Sets the present cycle count status(cycles or some time unit like ns, us, ms).
	 * @param cycles
	 * 			true if the present cycle count status is cycles.
	 */
	public void setCycles(boolean cycles) {
		// Only the delta and present cycle count columns, 15 and 16, depend on this flag.
		this.bCycles = cycles;
	}
	
	/**
	 * Returns the present hex value status(hex or decimal).
	 * @return	true if the present hex count status is hex.
	 */
	public boolean isHexValue() {
		return bHexValue;
	}

	/**
	 * Sets the present hex value status(hex or decimal).
	 * @param hexValue
	 * 			true if the present hex count status is hex.
	 */
	public void setHexValue(boolean hexValue) {
		// Affects the address columns 1 and 2 and, together with showHexCounters, the counter
		// columns 8 to 13.
		this.bHexValue = hexValue;
	}
	
	/**
	 * Returns the string representation of a present time unit for which
	 * the present cycle count status is converted.
	 * @return	string representation of a present time unit.
	 */
	public String getTimeUnit() {
		return strTimeUnit;
	}
	
	/**
	 * Sets the string representation of a present time unit for which
	 * the present cycle count status is converted.
	 * @param strTimeUnit
	 * 			string representation of a present time unit.
	 */
	public void setTimeUnit(String strTimeUnit) {
		// Must equal one of the ns, us or ms resource-bundle labels, ignoring case and surrounding
		// spaces. Otherwise the time columns show cycles.
		this.strTimeUnit = strTimeUnit;
	}
	
	/* (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang.Object, int)
	 */
	public Color getForeground(Object element, int columnIndex) {
		// Display.getCurrent() is null outside the UI thread, so this must only run there.
		return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
	}
	
	/* (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITableColorProvider#getBackground(java.lang.Object, int)
	 */
	public Color getBackground(Object element, int columnIndex) {
		// Only program trace highlighting colors a row. The destination must lie within the start
		// and end addresses, both ends inclusive.
		if (traceViewer.getPrgTraceHighlight() || traceViewer.getDataTraceHighlight()) {
			VTBTraceRec traceRec = (VTBTraceRec) element;
			int tcode = traceRec.tcodeNum;
			if (traceViewer.getPrgTraceHighlight()) {

				Address prgStartAddr = traceViewer.getPrgTraceStartAddr();
				Address prgEndAddr = traceViewer.getPrgTraceEndAddr();

				Address brAddr = new Address(traceRec.dest);

				// Dest address should lie between the range..
				if ((brAddr.compareTo(prgStartAddr) >= 0) && (brAddr.compareTo(prgEndAddr)) <= 0) {
					return Display.getCurrent().getSystemColor(SWT.COLOR_YELLOW);
				}
			}
		}

		// A null color leaves the table's default background.
		return null;
	}

}
