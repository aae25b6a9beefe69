/*
 * Supplies the text and colors for each cell of the call-pair table. Each row is a CallPairRec,
 * and columns 0 to 5 show the caller and callee ids, their names, the call count and the share of
 * total calls.
 */
package com.elnerix.analysis.editors.callpair;

import com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage.CallPairRec;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class CallPairLabelProvider
	extends LabelProvider
	implements ITableLabelProvider, ITableColorProvider{
	
	protected static DecimalFormat formatNumb = new DecimalFormat(",##0"); //$NON-NLS-1$
	/**
	 * Percentages use four decimals with grouping; for example, 1234.5 prints as "1,234.5000".
	 */
	protected static DecimalFormat format = new DecimalFormat(",##0.0000"); //$NON-NLS-1$
	
	private double clockRate;

	private CallPairTableViewer callPairTableViewer;

	public CallPairLabelProvider(CallPairTableViewer tableViewer, double clockRate) {
		super();
		this.callPairTableViewer = tableViewer;
		this.clockRate = clockRate;
	}
	
	public String getColumnText(Object element, int columnIndex) {
		// Column indexes outside 0 to 5 return this placeholder text rather than an empty string.
		String result = "need to implement getColumnText"; //$NON-NLS-1$

		//Cast the element to the Implementation Class
		CallPairRec callPairRec = 
			(CallPairRec) element;

		switch (columnIndex) {
		case 0:
			// Ids use grouping with no decimals; for example, 12345 prints as "12,345".
			result = formatNumb.format(callPairRec.callerFuncId);
			break;
		case 1:
			result = formatNumb.format(callPairRec.calleeFuncId);
			break;
		case 2:
			// The name style is read from the viewer for every cell, so a switch between short and
			// long names shows up on the next refresh.
			result = callPairTableViewer.usingLongFuncNames() ? callPairRec.callerLongName : callPairRec.callerShortName;
			break;
		case 3:
			result = callPairTableViewer.usingLongFuncNames() ? callPairRec.calleeLongName : callPairRec.calleeShortName;
			break;
		case 4:
			result = formatNumb.format(callPairRec.numCalls);
			break;
		case 5:
			result = format.format(callPairRec.pctTotalCalls);
			break;
		}
	  
		return result;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * Display.getCurrent returns a display only on the UI thread, which is where table labels are
	 * requested.
	 */
	public Color getForeground(Object element, int columnIndex) {
	  Color color = Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
	  return color;
	}

	public Color getBackground(Object element, int columnIndex) {
	  return null;
	}
}
