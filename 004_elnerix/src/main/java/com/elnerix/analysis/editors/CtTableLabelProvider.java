/*
 * Labels table rows that are String arrays holding one entry per column, drawn in black with no
 * images and the default background.
 */
package com.elnerix.analysis.editors;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class CtTableLabelProvider extends LabelProvider implements
    ITableLabelProvider,
    ITableColorProvider {
  public CtTableLabelProvider() {
    super();
  }

  public String getColumnText(Object element,
      int columnIndex) {
   String result = "";
   String [] rec = (String [])element;
   // A null row, or a column index at or past the array's length, gives an empty cell. For
   // example, {"a","b"} shows "" in column 2.
   if(rec != null && rec.length > columnIndex) {
      return rec[columnIndex];
    }
    return "";
  }
  public Image getColumnImage(Object element,
      int columnIndex) {
    return null;
  }

  public Color getForeground(Object element, int columnIndex) {
    return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
  }
  public Color getBackground(Object element, int columnIndex) {
    return null;
  }
}
