/*
 * Turns each ETMTraceRec into the five cell strings of the ETM trace table and picks row colours.
 * Columns 3 and 4 show delta ticks and total ticks either raw or, when cycle mode is off,
 * multiplied by clockRate and scaled to the unit set through setTimeUnit;
 * ETMTraceTableContextMenuAction sets both fields before it refreshes the table. getBackground
 * reads the owning viewer's program and data address ranges on each call, so changing those ranges
 * and refreshing is enough to recolour rows.
 */
package com.elnerix.analysis.editors.trace.etm;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.ETMTraceRec;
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
 * This class extends from LabelProvider and implements ITableLabelProvider and provides label provider
 * mechanisms for the table control of ETM Trace.
 */
public class ETMTraceTableLabelProvider extends LabelProvider 
         implements ITableLabelProvider, ITableColorProvider
{
  
  /**
   * Shared by all instances: grouping separators, at least one integer digit and one to six
   * fraction digits, so 1234.5 becomes 1,234.5 and 0.00012 stays 0.00012.
   */
  protected static DecimalFormat format = new DecimalFormat(",##0.0#####");
    
  private ETMTraceTableViewer traceViewer; 
  /**
   * The product ticks times clockRate is shown unscaled under the nanoseconds label, divided by
   * 1000 for microseconds and by 1000000 for milliseconds.
   */
  private double clockRate;
  /**
   * Starts in cycle mode, so columns 3 and 4 show raw tick counts until setCycles(false) is
   * called.
   */
  private boolean bCycles = true;
  private String strTimeUnit = AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label");
    private boolean bHexValue = true;
    
  /**
   * Constructs an ETMTraceTableLabelProvider for the given ETMTraceTableViewer
   *  
   * @param traceViewer the associated ETMTraceTableViewer
   */
  public ETMTraceTableLabelProvider(ETMTraceTableViewer traceViewer, double clockRate) {
    this.traceViewer = traceViewer;
    this.clockRate = clockRate;
  }
  
  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
   */
  public Image getColumnImage(Object element, int columnIndex) {
    return null;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
   */
  public String getColumnText(Object element, int columnIndex) {
    String result = "";
    // A null element yields empty text for every column; a column index outside 0 to 4 also yields
    // empty text.
    if (element == null)
      return result;
    
    ETMTraceRec traceRec = (ETMTraceRec) element;
    switch (columnIndex) {
      case 0:
        result = (new Integer(traceRec.evtIdx)).toString();
        break;
      case 1:
        result = traceRec.evtStr;
        break;
      case 2:
        result = traceRec.evtDesc;
        break;
      case 3:
        // Raw delta ticks are the default text, and they stay when cycle mode is off but the unit
        // matches none of the three labels. Example: deltaTicks 250 with clockRate 4 gives 1000,
        // shown as 1,000.0 for ns, 1.0 for microseconds and 0.001 for milliseconds.
        result = Long.toString(traceRec.deltaTicks);
        if (!bCycles) {
          double resultNumb = traceRec.deltaTicks * clockRate;
                    
          // Trimming and case-insensitive comparison let the stored unit text differ from the
          // bundle label in spacing or case.
          if (strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label")))
          {
              result = format.format(resultNumb);
          }
          else if (strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label")))
          {
            result = format.format((resultNumb/1000));
          }
          else if (strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label")))
          {
            result = format.format((resultNumb/1000000));
          }
                   }
        break;
      case 4:
              // Same conversion as column 3, applied to the total tick count instead of the delta.
              result = Long.toString(traceRec.ticks);
              if (!bCycles)
           {
             double resultCntNumb = traceRec.ticks * clockRate;
             if (strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinns.label")))
             {
              result = format.format(resultCntNumb);
            }
                  else if (strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmicrosec.label")))
            {
               result = format.format((resultCntNumb/1000));
             }
             else if (strTimeUnit.trim().equalsIgnoreCase(AnalysisPlugin.getUIResourceBundle().getString("trace.contextmenu.timeinmillisec.label")))
             {
               result = format.format((resultCntNumb/1000000));
             }
            }        
        break;
    }
    return result;
  }

  /**
   * @return Returns if in cycles.
   */
  public boolean isCycles() {
    return bCycles;
  }

  /**
   * @param cycles Cycles set.
   */
  public void setCycles(boolean cycles) {
    bCycles = cycles;
  }

  /**
   * @return Returns hexadecimal value.
   */    
    public boolean isHexValue()
    {
        return this.bHexValue;
    }
    
    /**
     * @param hexValue Hexadecimal value set.
     */
    public void setHexValue(boolean hexValue)
    {
        this.bHexValue = hexValue;
    }
    
    /**
   * @return Returns Time Unit.
   */
  public String getTimeUnit() {
    return strTimeUnit;
  }

  /**
   * @param strTimeUnit Time Unit set.
   */
  public void setTimeUnit(String strTimeUnit) {
        this.strTimeUnit = strTimeUnit;
    }
  
  /**
   * @see org.eclipse.jface.viewers.ITableColorProvider=#getForeground(java.lang.Object, int) 
   */
  public Color getForeground(Object element, int columnIndex) {
    // Every cell gets black text whatever the element or column.
    return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
  }

  /**
   * @see org.eclipse.jface.viewers.ITableColorProvider=#getBackground(java.lang.Object, int) 
   */
  public Color getBackground(Object element, int columnIndex) {
    // With both highlights off, the record is not examined and null keeps the table's default
    // background.
    if ((traceViewer.getPrgTraceHighlight() == false) && (traceViewer.getDataTraceHighlight() == false)) {
      return null;
    }
    
    ETMTraceRec traceRec = (ETMTraceRec) element;
    
    int evtNum = traceRec.evtNum;
    // Event numbers 0 to 3 are tested by instruction address against the program range, with both
    // ends inclusive.
    if (((evtNum >= 0) && (evtNum <= 3)) && (traceViewer.getPrgTraceHighlight() == true)) {
      Address prgStartAddr = traceViewer.getPrgTraceStartAddr();
      Address prgEndAddr = traceViewer.getPrgTraceEndAddr();
      Address brAddr = new Address(traceRec.instAddr);
      if ((brAddr.compareTo(prgStartAddr) >= 0) && (brAddr.compareTo(prgEndAddr) <= 0)) {
        return Display.getCurrent().getSystemColor(SWT.COLOR_YELLOW);
      }
    }

    // Only event number 4 is tested by data address against the data range, again inclusive at
    // both ends.
    if (((evtNum == 4)) && (traceViewer.getDataTraceHighlight() == true)) {
      Address dataStartAddr = traceViewer.getDataTraceStartAddr();
      Address dataEndAddr = traceViewer.getDataTraceEndAddr();
      Address dataAddr = new Address(traceRec.dataAddr);
      if ((dataAddr.compareTo(dataStartAddr) >= 0) && (dataAddr.compareTo(dataEndAddr) <= 0)) {
        return Display.getCurrent().getSystemColor(SWT.COLOR_CYAN);
      }
    }
    // Other event numbers, disabled highlights or addresses outside the range fall back to the
    // default background.
    return null;
  }

}
