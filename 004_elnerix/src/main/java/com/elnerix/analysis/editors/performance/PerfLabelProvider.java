/*
 * Turns each PerfRec row into cell text for the performance table viewer. getColumnText picks a
 * field by column index and formats counts with thousands grouping. It converts tick counts to
 * time by multiplying by the clock rate given at construction, and asks the viewer which function
 * name form to show.
 */
package com.elnerix.analysis.editors.performance;

import com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage.PerfRec;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class PerfLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
	/**
	 * Integer pattern with grouping every three digits: 12345 becomes 12,345.
	 */
	protected static DecimalFormat formatNumb = new DecimalFormat(",##0");
	protected static DecimalFormat format = new DecimalFormat(",##0.0000");
	
	private double clockRate;

	private PerfTableViewer perfTableViewer;
    
	public PerfLabelProvider(PerfTableViewer perfTableViewer, double clockRate) {
		super();
		this.perfTableViewer = perfTableViewer;
		this.clockRate = clockRate;
	}
	
	/**
	 * @param element
	 * @param columnIndex
	 */
	public String getColumnText(Object element, int columnIndex) {
		String result = "need to implement getColumnText"; 
		PerfRec perfRec = (PerfRec)element;
		switch (columnIndex) {
		case 0:
			result = formatNumb.format(perfRec.funcId);
			break;
		case 1:
			result = formatNumb.format(perfRec.numCalls);
			break;
		case 2:
			// Reads the viewer's setting on every call, so switching name forms takes effect on
			// the next refresh.
			result = perfTableViewer.usingLongFuncNames() ? perfRec.funcLongName : perfRec.funcShortName;
			break;
		case 3:
			result = perfRec.callers;
			break;
		case 4:
			// Ticks times clockRate, shown with four decimals: 1500 ticks at clockRate 0.001 gives
			// 1.5000.
			result = format.format(perfRec.hierTicks * clockRate);
			break;
		case 5:
			result = format.format(perfRec.selfTicks * clockRate);
			break;
		}
		return result;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}	
	
	public Color getForeground(Object element, int columnIndex) {
        return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);  
	}

	public Color getBackground(Object element, int columnIndex) {
        return null;
	}
}
