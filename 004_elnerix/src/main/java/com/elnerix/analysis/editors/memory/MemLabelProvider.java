/*
 * Turns each MemCallRec row into cell text for MemTableViewer. It reads the viewer to pick long or
 * short function names, and formats the number columns with grouping separators.
 */
package com.elnerix.analysis.editors.memory;

import com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefPackage.MemCallRec;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class MemLabelProvider
  extends LabelProvider
  implements ITableLabelProvider, ITableColorProvider
{
  /**
   * Both formats are static and shared by all providers. formatNumb prints 1234567 as 1,234,567,
   * and format prints 12.5 as 12.500, using the default locale's separators.
   */
  protected static DecimalFormat formatNumb = new DecimalFormat(",##0");
  protected static DecimalFormat format = new DecimalFormat(",##0.000");
  private MemTableViewer memTableViewer;
  
  public MemLabelProvider(MemTableViewer tableViewer)
  {
    this.memTableViewer = tableViewer;
  }
  
  /**
   * The element must be a MemCallRec, since any other type fails the cast. Column indexes 0 to 11
   * map to fixed record fields, and any other index gives an empty string.
   */
  public String getColumnText(Object element, int columnIndex)
  {
    String result = "";
    
    MemCallRec memCallRec = (MemCallRec)element;
    switch (columnIndex)
    {
    case 0: 
      result = memCallRec.memCallType;
      break;
    case 1: 
      // The viewer's current naming mode is read on every call, so after a switch a refresh
      // relabels existing rows.
      if (this.memTableViewer.usingLongFuncNames()) {
        result = memCallRec.memCallLongFuncName;
      } else {
        result = memCallRec.memCallShortFuncName;
      }
      break;
    case 2: 
      result = formatNumb.format(memCallRec.poolID);
      break;
    case 3: 
      result = formatNumb.format(memCallRec.numCalls);
      break;
    case 4: 
      result = formatNumb.format(memCallRec.minBlock);
      break;
    case 5: 
      result = formatNumb.format(memCallRec.maxBlock);
      break;
    case 6: 
      result = formatNumb.format(memCallRec.avgBlock);
      break;
    case 7: 
      result = formatNumb.format(memCallRec.currentMem);
      break;
    case 8: 
      // The two percentage columns use the three-decimal format. Every other number column uses
      // whole-number grouping.
      result = format.format(memCallRec.pctCurrentMem);
      break;
    case 9: 
      result = formatNumb.format(memCallRec.maxMem);
      break;
    case 10: 
      result = format.format(memCallRec.pctMaxMem);
      break;
    case 11: 
      result = formatNumb.format(memCallRec.totalMem);
    }
    return result;
  }
  
  public Image getColumnImage(Object element, int columnIndex)
  {
    return null;
  }
  
  public Color getForeground(Object element, int columnIndex)
  {
    // Display.getCurrent() is non-null only on the UI thread, so this must
    // be called there.
    return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
  }
  
  public Color getBackground(Object element, int columnIndex)
  {
    // Returning null leaves the table's default background in every cell.
    return null;
  }
}
