/*
 * Turns each TaskRec row into text for an eight-column task table: name, type, activations, then
 * minimum, maximum, average and total tick counts scaled by the clock rate, and the percent of
 * total time. Counts use whole-number grouping and times two decimals; text is always black, and
 * no image or background is given.
 */
package com.elnerix.analysis.editors.task;

import com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPackage.TaskRec;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class TaskLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
	
	protected static DecimalFormat formatNumb = new DecimalFormat(",##0");
	protected static DecimalFormat format = new DecimalFormat(",##0.00");
	
	/**
	 * Multiplier applied to the tick counts in columns 3 to 6 only; columns 1, 2 and 7 are shown
	 * unscaled.
	 */
	private double clockRate;
	
	public TaskLabelProvider(double clockRate) {
		this.clockRate = clockRate;
	}
	
	public String getColumnText(Object element, int columnIndex) {
		String result = "need to implement getColumnText";
		 
		TaskRec taskRec = (TaskRec) element;

		switch (columnIndex)
		{
	      case 0:
		    result = taskRec.taskName;
		    break;
	      case 1:
	    	// The ",##0" pattern groups thousands and shows no decimals, so 12345 prints as
	    	// "12,345".
	    	result = formatNumb.format(taskRec.taskType);
	        break;
          case 2:
            result = formatNumb.format(taskRec.activations);
            break;
  	      case 3:
		    // For example, minTicks 1500 at clockRate 0.001 gives 1.5, shown as "1.50", and a
		    // product of 12345.678 shows as "12,345.68".
		    result = format.format(taskRec.minTicks * clockRate);
		    break;
    	  case 4:
		    result = format.format(taskRec.maxTicks * clockRate);
		    break;
  		  case 5:
		    result = format.format(taskRec.avgTicks * clockRate);
		    break;
   	      case 6:
		    result = format.format(taskRec.totalTicks * clockRate);
		    break;
  		  case 7:
		    result = format.format(taskRec.pctTotalTime);
		    break;
		}		
		return result;
	}

	public Image getColumnImage(Object element, int columnIndex) {

		return null;
	}

	public Color getForeground(Object element, int columnIndex) 
	{
		// Display.getCurrent returns a display only on the UI thread, which is where the table
		// viewer asks for colours.
		return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
	}

	public Color getBackground(Object element, int columnIndex)
	{
		return null;
	}

}
