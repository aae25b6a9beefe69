/*
 * Supplies the cell text and colors for each memory error record row. getColumnText casts the row
 * element to MemErrRec and picks one field by column index. Block size and task id are formatted
 * with grouping separators. Text is always black on the table's default background, and no cell
 * images are shown.
 */
package com.elnerix.analysis.editors.memerr;

import com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPackage.MemErrRec;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class MemErrLabelProvider extends LabelProvider
											implements ITableLabelProvider, ITableColorProvider{

	/**
	 * formatNumb prints whole numbers with grouping and no decimals. For example, 1234567 becomes
	 * "1,234,567" under an English locale.
	 */
	protected static DecimalFormat formatNumb = new DecimalFormat(",##0");
	protected static DecimalFormat format = new DecimalFormat(",##0.0000");

	private MemErrTableViewer memErrTableViewer;

	public MemErrLabelProvider(MemErrTableViewer tableViewer) {
  		this.memErrTableViewer = tableViewer;
  	}

  	public String getColumnText(Object element, int columnIndex) {
        
  		// A column index outside 0 to 7 matches no case, so this placeholder text is returned.
  		String result = "need to implement getColumnText";
		// Throws ClassCastException if the table content is not MemErrRec rows.
		MemErrRec memErrRec = (MemErrRec)element;
		switch (columnIndex) {
			case 0: // error type
				result = memErrRec.memErrorType;
				break;
			case 1: // call type
				result = memErrRec.memCallType;
				break;
			case 2: // block size
				result = formatNumb.format(memErrRec.memBlockSize);
				break;
			case 3: // task id
				result = formatNumb.format(memErrRec.taskId);
				break;
			case 4: // task name
				result = memErrRec.taskName;
				break;
			case 5: // func call 0 name
				result = memErrRec.funcCall0ShortName;
				break;
			case 6: // func call 1 name
				result = memErrRec.funcCall1ShortName;
				break;
			case 7: // func call 2 name
				result = memErrRec.funcCall2ShortName;
				break;
		}
		return result;		
	}

	public Image getColumnImage(Object element, int columnIndex) {
  		return null;
  	}

	public Color getForeground(Object element, int columnIndex) {

		// Display.getCurrent() is non-null only on a UI thread, so this must be called from one.
		return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
	}

    public Color getBackground(Object element, int columnIndex) {
    	// Null leaves the table's default background in place.
    	return null;
	}                       

}
