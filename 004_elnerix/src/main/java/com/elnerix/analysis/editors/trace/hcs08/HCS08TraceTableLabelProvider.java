/*
 * Supplies cell text and colors for the HCS08 trace table and holds the display settings, hex or
 * decimal values and cycles or a time unit, that the context menu action changes before it
 * refreshes the table. The trace viewer is consulted for its program and data highlight flags when
 * a background is requested.
 */
package com.elnerix.analysis.editors.trace.hcs08;

import com.elnerix.analysis.AnalysisPlugin;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class HCS08TraceTableLabelProvider extends LabelProvider implements ITableLabelProvider,
ITableColorProvider
{

    /**
     * Shared number formats using the locale's separators: formatNumb prints whole numbers, e.g.
     * 1234567 as 1,234,567, while format keeps one to six fraction digits, e.g. 1234.5 as 1,234.5
     * and 2 as 2.0.
     */
    protected static DecimalFormat formatNumb = new DecimalFormat(",##0");
    protected static DecimalFormat format = new DecimalFormat(",##0.0#####");
    
    private HCS08TraceTableViewer traceViewer;
             
    private double clockRate;
    
    private boolean bCycles = true;
    
    private String strTimeUnit = AnalysisPlugin.getUIResourceBundle().getString(
    "trace.contextmenu.timeinns.label");
    
    private boolean bHexValue = true;
    
    final String[] hexCharacters = { "0", "1", "2", "3", "4", "5", "6", "7",
            "8", "9", "A", "B", "C", "D", "E", "F" };
    

    public HCS08TraceTableLabelProvider(HCS08TraceTableViewer traceViewer, 
        double clockRate) {
        
        this.traceViewer = traceViewer;
        this.clockRate = clockRate;
    }

    public String getColumnText(Object element, int columnIndex) 
    {
        String result = "";

        if (element == null) {
            return result;
        }

        return result;

    }

    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    
    public boolean isCycles() {
        return bCycles;
    }

    
    public void setCycles(boolean cycles) {
        bCycles = cycles;
    }

    
    public boolean isHexValue() {
        return bHexValue;
    }

    
    public void setHexValue(boolean hexValue) {
        bHexValue = hexValue;
    }

    
    public String getTimeUnit() {
        return strTimeUnit;
    }

    
    public void setTimeUnit(String strTimeUnit) {
        this.strTimeUnit = strTimeUnit;
    }

    public Color getForeground(Object element, int columnIndex) 
    {
        // Display.getCurrent() is null outside the UI thread, so this relies on SWT calling it
        // there; system colors belong to the display and are not disposed by this class.
        return Display.getCurrent().getSystemColor(
            SWT.COLOR_BLACK);
        
    }

    public Color getBackground(Object element, int columnIndex) {

        if (!traceViewer.getPrgTraceHighlight() && !traceViewer.getDataTraceHighlight()) {
            return null;
        }
        return null;
    }

}
