/*
 * Turns each ABTimerRec row into table cell text: id and count become grouped whole numbers, while
 * total, max and min ticks are multiplied by the clock rate fixed at construction and shown with
 * four decimals; every cell gets black text, no image and the default background.
 */
package com.elnerix.analysis.editors.abtimer;

import com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPackage.ABTimerRec;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Provides cell text and colors for the ABTimer table.
 */
public class ABTimerLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider 
{
	/**
	 * Shared by all instances; DecimalFormat is not synchronized, so concurrent use across threads
	 * is unsafe.
	 */
	protected static DecimalFormat formatNumb = new DecimalFormat(",##0"); 
	protected static DecimalFormat format = new DecimalFormat(",##0.0000"); 

	/**
	 * Clock rate
	 */
	private double clockRate;

	/**
	 * Constructs a label provider
	 */
	public ABTimerLabelProvider(double clockRate)
	{
		this.clockRate = clockRate;
	}

	public String getColumnText(Object element, int columnIndex)
	{
		// Kept for any column index outside 0 to 4.
		String result = "need to implement getColumnText";
		ABTimerRec abTimerRec = (ABTimerRec)element; 

		switch (columnIndex)
		{
			case 0:
				result = formatNumb.format(abTimerRec.id);
				break;
			case 1:
				result = formatNumb.format(abTimerRec.count);
				break;
			case 2:
				// Example: 1000 ticks with clockRate 2.5 gives 2500, shown as "2,500.0000".
				result = format.format(abTimerRec.totalTicks * clockRate);
				break;
			case 3:
				result = format.format(abTimerRec.maxTicks * clockRate);
				break;
			case 4:
				result = format.format(abTimerRec.minTicks * clockRate);
				break;
		}

		return result;
	}

	/**
	 * Provides tables with cell images.
	 */
	public Image getColumnImage(Object element, int columnIndex) 
	{
		return null;
	}

	/**
	 * Returns foreground color for the cell.
	 */
	public Color getForeground(Object element, int columnIndex)
	{
		// Display.getCurrent() is null off the UI thread, so this must run there.
		return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
	}

	/**
	 * Returns background color for thel cell.
	 */
	public Color getBackground(Object element, int columnIndex)
	{
		return null;
	}
}
