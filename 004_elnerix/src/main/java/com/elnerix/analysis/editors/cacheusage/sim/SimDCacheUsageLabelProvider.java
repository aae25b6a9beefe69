package com.elnerix.analysis.editors.cacheusage.sim;

import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRec;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecS;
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
 * Provides the text and colors for the cells of the data-cache <code>MemoryMapTable</code>.
 */
public class SimDCacheUsageLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

	/**
	 * Both formats are shared by every instance and use the default locale's symbols. formatNumb
	 * turns 1234567 into "1,234,567"; format turns 1234.567 into "1,234.57".
	 */
	protected static DecimalFormat formatNumb = new DecimalFormat(",##0");
	protected static DecimalFormat format = new DecimalFormat(",##0.00");

	/**
	 * Consulted on every count cell to choose between percentage and raw-count formatting.
	 */
	MemoryMapTable parentViewer;
	
	/**
	 * Constructor
	 * @param tableViewer is the viewer that this object provides labels for
	 */
	public SimDCacheUsageLabelProvider(MemoryMapTable tableViewer) {
		parentViewer = tableViewer;
	}
	

	/**
	 * @param  element     The element for which the label is provided - cannot be null
	 * @param  columnIndex The column in the TableViewer to be labeled (0-10)
	 * @preconditions  columnIndex must be 0 - 10, formats function as follows
	 *        0 - PC
	 *        1 - Physical Address
	 *        2 - Virtual Address 
	 *        3 - Read Hit
	 *        4 - Read Miss
	 *        5 - Read Prefetch Hit
	 *        6 - Total Cache Read Count
	 *        7 - Write Hit
	 *        8 - Write Miss
	 *        9 - Write Prefetch Hit
	 *        10 - Total Cache Write Count
	 *
	 * @return String - the formatted string for the proper row element and column
	 */
	public String getColumnText(Object element, int columnIndex) {
		// Any columnIndex outside 0 to 10 yields this empty string.
		String result = "";
		// An element that is not a SimCacheUsageRec throws ClassCastException here.
		SimCacheUsageRec cacheUsageRec = (SimCacheUsageRec) element;
		SimDCacheUsageRecS dCacheUsageRec = cacheUsageRec.dCacheUsageRec();

		// Columns 0 to 2 are always hex addresses; columns 3 to 10 switch between two decimals and
		// grouped integers depending on displayPercentages.
		switch (columnIndex) {
		case 0 : //PC			
			Address pc = new Address(dCacheUsageRec.PC);
			result = pc.toHexString();
			break;
		case 1 : //Physical Address			
			Address physAddr = new Address(dCacheUsageRec.physicalAddress);
			result = physAddr.toHexString();
			break;
		case 2 : //Virtual Address			
			Address virtAddr = new Address(dCacheUsageRec.virtualAddress);
			result = virtAddr.toHexString();
			break;
		case 3 :
			if (parentViewer.displayPercentages())
				result = format.format(dCacheUsageRec.readHit);							
			else 
				result = formatNumb.format(dCacheUsageRec.readHit);							
			break;
		case 4 :
			if (parentViewer.displayPercentages())
				result = format.format(dCacheUsageRec.readMiss);							
			else 
				result = formatNumb.format(dCacheUsageRec.readMiss);							
			break;
		case 5 :
			if (parentViewer.displayPercentages())
				result = format.format(dCacheUsageRec.readPrefetchHit);							
			else 
				result = formatNumb.format(dCacheUsageRec.readPrefetchHit);							
			break;
		case 6 :
			if (parentViewer.displayPercentages())
				result = format.format(dCacheUsageRec.totalCacheReadCount);							
			else 
				result = formatNumb.format(dCacheUsageRec.totalCacheReadCount);							
			break;
		case 7 :
			if (parentViewer.displayPercentages())
				result = format.format(dCacheUsageRec.writeHit);							
			else 
				result = formatNumb.format(dCacheUsageRec.writeHit);							
			break;
		case 8 :
			if (parentViewer.displayPercentages())
				result = format.format(dCacheUsageRec.writeMiss);							
			else 
				result = formatNumb.format(dCacheUsageRec.writeMiss);							
			break;
		case 9 :
			if (parentViewer.displayPercentages())
				result = format.format(dCacheUsageRec.writePrefetchHit);							
			else 
				result = formatNumb.format(dCacheUsageRec.writePrefetchHit);							
			break;
		case 10 :
			if (parentViewer.displayPercentages())
				result = format.format(dCacheUsageRec.totalCacheWriteCount);							
			else 
				result = formatNumb.format(dCacheUsageRec.totalCacheWriteCount);							
			break;
		}

		return result;		
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/*
	 * @see ITableColorProvider#getForeground(Object, int)
	 */
	public Color getForeground(Object element, int columnIndex) {
		// Every cell is drawn in black, whatever the row or column.
		return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
	}	

	/*
	 * @see ITableColorProvider#getBackground(Object, int)
	 */
	public Color getBackground(Object element, int columnIndex) {
		// Null leaves the table's default background.
		return null;
	}	

}
