/*
 * Supplies the cell text and colors for the call-pair table, where each row is one EdgeRec.
 * Columns 0 and 1 show the caller and callee names, and columns 2 to 8 show the call count, the
 * hierarchical tick total, minimum, maximum and average, and the two time percentages. The
 * foreground is always system black, and no images or background colors are supplied.
 */
package com.elnerix.analysis.editors.hierarchicalperf;

import com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRec;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class CallPairLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableColorProvider {


	/**
	 * Whole numbers with thousands grouping, e.g. 1234567 renders as "1,234,567".
	 */
	protected static DecimalFormat formatNumb = new DecimalFormat(",##0");
	/**
	 * Two decimals with grouping, e.g. 12.3456 renders as "12.35".
	 */
	protected static DecimalFormat format = new DecimalFormat(",##0.00");
	
	CallPairTableViewer callPairTableViewer;
	private double clockRate;
	
	public CallPairLabelProvider(CallPairTableViewer tableViewer, double clockRate) {
		this.callPairTableViewer = tableViewer;
		this.clockRate = clockRate;
	}

	public String getColumnText(Object element, int columnIndex) {
		String result = "";
		// Every element must be an EdgeRec; a column index outside 0..8 yields an empty cell.
		EdgeRec edgeRec = (EdgeRec) element;
		switch (columnIndex) {
		case 0:
			// The long/short choice is read on every call, so refreshing the viewer after a toggle
			// re-renders the names.
			if (callPairTableViewer.usingLongFuncNames())
				result = edgeRec.callerLongName;
			else
				result = edgeRec.callerShortName;
			break;
		case 1:
			if (callPairTableViewer.usingLongFuncNames())
				result = edgeRec.calleeLongName;
			else
				result = edgeRec.calleeShortName;
			break;
		case 2:
			result = formatNumb.format(edgeRec.numCalls);
			break;
		case 3:
			// Tick columns print the raw long value without grouping, e.g. "1234567".
			result = new Long(edgeRec.hierTicks).toString();
			break;
		case 4:
			result = new Long(edgeRec.minHierTicks).toString();
			break;
		case 5:
			result = new Long(edgeRec.maxHierTicks).toString();
			break;
		case 6:
			result = format.format(edgeRec.avgHierTicks);
			break;
		case 7:
			result = format.format(edgeRec.pctCalleeTime);
			break;
		case 8:
			result = format.format(edgeRec.pctCallerTime);
			break;
		}
		return result;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public Color getForeground(Object element, int columnIndex) {
		// Display.getCurrent() returns the calling thread's display, so this must run on the UI
		// thread.
		return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
	}

	public Color getBackground(Object element, int columnIndex) {
		return null;
	}

}
