/*
 * Supplies the text, colors and fonts for each cell of the VTBCode table, reading one VTBCodeRec
 * per row. Bits of the record's type field choose the presentation. Rows with bit 0x01 set get a
 * bold font, source colors and no counts. Rows with both 0x08 and 0x01 set show a placeholder in
 * blue, and bit 0x10 switches to the highlight colors kept on the table viewer.
 */
package com.elnerix.analysis.editors.code.vtb;

import com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBCodeRec;
import com.elnerix.analysis.utils.Address;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class VTBCodeLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider
{

  protected static DecimalFormat formatNumb = new DecimalFormat(",##0");
  protected static DecimalFormat format = new DecimalFormat(",##0.00");

  VTBCodeTableViewer vtbCodeTableViewer;
  
  Font                  boldFont                = null;
  Font                  normalFont              = null;

  public VTBCodeLabelProvider(VTBCodeTableViewer tableViewer)
  {
    vtbCodeTableViewer = tableViewer;
    // normalFont is the table's own font and is not disposed here. boldFont is a bold font built
    // from its font data, owned by this provider and released in dispose. Display.getCurrent()
    // means construction must happen on the UI thread.
    normalFont = vtbCodeTableViewer.getFont();
    FontData[] fontData = normalFont.getFontData();
    for (int i = 0; i < fontData.length; i++)
    {
      fontData[i].setStyle(SWT.BOLD);
    }
    boldFont = new Font(Display.getCurrent(), fontData);
  }
  
  public String getColumnText(Object element, int columnIndex)
  {
    String result = "";
    
    VTBCodeRec vtbCodeRec = (VTBCodeRec)element;
    switch (columnIndex)
    {
      case 0:
        // Type bits decide column 0: with both 0x08 and 0x01 set it shows the placeholder, with
        // 0x01 clear it shows the address in hex, and with 0x01 set it shows the address as an
        // unsigned decimal ending in a dot. For example, type 0x08 shows hex and type 0x01 shows
        // decimal.
        if ((vtbCodeRec.type & 0x09) == 0x09)
          result = "<unknown source file>";
        else if ((vtbCodeRec.type & 0x01) == 0)
          result = new Address(vtbCodeRec.pc).toHexString();
        else
          result = new Address(vtbCodeRec.pc).toULongString().concat(".");          
     break;
      case 1:
        if ((vtbCodeRec.type & 0x09) == 0x09)
          result = "<unknown source file>";
        else
          result = vtbCodeRec.disassembly;
      break;
      case 2:
        // Counts appear only on rows with bit 0x01 clear; columns 3 to 9 also need their validity
        // flag to be nonzero, otherwise the cell stays empty.
        if ((vtbCodeRec.type & 0x01) != 0x01)
          result = new Long(vtbCodeRec.count).toString();
      break;
      case 3:
        if (vtbCodeRec.oceCyclesValid != 0 && (vtbCodeRec.type & 0x01) != 0x01)
          result = new Long(vtbCodeRec.oceCycles).toString();
      break;
      case 4:
        if (vtbCodeRec.cntValid != 0 && (vtbCodeRec.type & 0x01) != 0x01)
          result = new Long(vtbCodeRec.cnt1).toString();
      break;
      case 5:
        if (vtbCodeRec.cntValid != 0 && (vtbCodeRec.type & 0x01) != 0x01)
          result = new Long(vtbCodeRec.cnt2).toString();
      break;
      case 6:
        if (vtbCodeRec.cntValid != 0 && (vtbCodeRec.type & 0x01) != 0x01)
          result = new Long(vtbCodeRec.cnt3).toString();
      break;
      case 7:
        if (vtbCodeRec.cntValid != 0 && (vtbCodeRec.type & 0x01) != 0x01)
          result = new Long(vtbCodeRec.cnt4).toString();
      break;
      case 8:
        if (vtbCodeRec.cntValid != 0 && (vtbCodeRec.type & 0x01) != 0x01)
          result = new Long(vtbCodeRec.cnt5).toString();
      break;
      case 9:
        if (vtbCodeRec.cntValid != 0 && (vtbCodeRec.type & 0x01) != 0x01)
          result = new Long(vtbCodeRec.cnt6).toString();
      break;
      case 10:
        // Code size is shown only while the table's currentFuncId is 0; any column index not
        // listed also falls through to the empty string.
        if (vtbCodeTableViewer.currentFuncId == 0)
          result = new Long(vtbCodeRec.codeSize).toString();
    }
    return result;
  }

  public Image getColumnImage(Object element, int columnIndex)
  {
    return null;
  }

  public Color getForeground(Object element, int columnIndex)
  {
    VTBCodeRec vtbCodeRec = (VTBCodeRec)element;
    if ((vtbCodeRec.type & 0x09) == 0x09)
      return Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
    else
      return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
  }

  public Color getBackground(Object element, int columnIndex)
  {
    VTBCodeRec vtbCodeRec = (VTBCodeRec)element;
    // Bit 0x10 picks the highlight pair and bit 0x01 picks source over assembly; for example, type
    // 0x11 gives highlightSourceColor and type 0x00 gives assemblyColor.
    if ((vtbCodeRec.type & 0x10) != 0)
    {
      if ((vtbCodeRec.type & 0x01) != 0)
        return vtbCodeTableViewer.highlightSourceColor;
      else
        return vtbCodeTableViewer.highlightAssemblyColor;
    }
    else
    {
      if ((vtbCodeRec.type & 0x01) != 0)
        return vtbCodeTableViewer.sourceColor;
      else
        return vtbCodeTableViewer.assemblyColor;      
    }
  }
    
  public void dispose()
  {
    // Only boldFont is disposed, because only it was created here; setting it to null makes a
    // repeated call skip it.
    if (boldFont != null)
    {
      boldFont.dispose();
      boldFont = null;
    }
    super.dispose();
  }

  public Font getFont(Object element, int columnIndex)
  {
    VTBCodeRec vtbCodeRec = (VTBCodeRec)element;
    // Rows with bit 0x01 set are drawn bold; all others use the table's font.
    if ((vtbCodeRec.type & 0x01) == 0)
      return normalFont;     
    else
      return boldFont;
  }

}
