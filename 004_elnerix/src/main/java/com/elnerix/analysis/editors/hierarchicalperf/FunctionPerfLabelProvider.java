/*
 * Supplies the text and colour of each cell in a function-performance table. Each row element is
 * cast to FuncRec, and the column index picks which of its fields is printed. The owning
 * FunctionPerfTableViewer is asked on every call whether the name column shows the long or short
 * name. Counts, ticks and code size print as plain integers, while averages and percentages use a
 * grouped two-decimal format.
 */
package com.elnerix.analysis.editors.hierarchicalperf;

import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.FuncRec;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class FunctionPerfLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableColorProvider {

	protected static DecimalFormat formatNumb = new DecimalFormat(",##0");
	/**
	 * Grouped with two decimals, so an average of 1234.5 ticks shows as 1,234.50.
	 */
	protected static DecimalFormat format = new DecimalFormat(",##0.00");
	FunctionPerfTableViewer perfTableViewer;
	private double clockRate;

	public FunctionPerfLabelProvider(FunctionPerfTableViewer tableViewer,
			double clockRate) {
		this.perfTableViewer = tableViewer;
		this.clockRate = clockRate;
	}

	public String getColumnText(Object element, int columnIndex) {

		String result = "";
		// Rows must be FuncRec objects; any other element makes this cast throw
		// ClassCastException.
		FuncRec funcRec = (FuncRec) element;

		// Only columns 0 to 13 are handled; any other index returns the empty string.
		switch (columnIndex) {

		case 0: // function name
			// The viewer is asked on each call, so switching name length takes effect at the next
			// refresh.
			if (perfTableViewer.usingLongFuncNames()) {
				result = funcRec.funcLongName;
			} else {
				result = funcRec.funcShortName;
			}
			break;
		case 1: // calls
			// Integer columns use toString, which adds no grouping, so 12345 calls shows as 12345.
			result = new Integer(funcRec.numCalls).toString();
			break;
		case 2: // inclusive ticks
			result = new Long(funcRec.hierTicks).toString();
			break;
		case 3: // min inclusive ticks
			result = new Long(funcRec.minHierTicks).toString();
			break;
		case 4: // max inclusive ticks
			result = new Long(funcRec.maxHierTicks).toString();
			break;
		case 5: // avg inclusive ticks
			result = format.format(funcRec.avgHierTicks);
			break;
		case 6: // exclusive ticks
			result = new Long(funcRec.selfTicks).toString();
			break;
		case 7: // min exclusive ticks
			result = new Long(funcRec.minSelfTicks).toString();
			break;
		case 8: // max exclusive ticks
			result = new Long(funcRec.maxSelfTicks).toString();
			break;
		case 9: // avg exclusive ticks
			result = format.format(funcRec.avgSelfTicks);
			break;
		case 10: // % Time (Inc)
			result = format.format(funcRec.pctInclusiveTime);
			break;
		case 11: // % Time (Exc)
			result = format.format(funcRec.pctExclusiveTime);
			break;
		case 12: // % Calls
			result = format.format(funcRec.pctTotalCalls);
			break;
		case 13: // code size
			result = new Long(funcRec.codeSizeInfo).toString();
			break;
		}
		return result;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	// all rows are drawn in black
	public Color getForeground(Object element, int columnIndex) {
		// Display.getCurrent is null off the UI thread, so this must be called from the UI thread.
		return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
	}

	// no background color
	public Color getBackground(Object element, int columnIndex) {
		return null;
	}

}
