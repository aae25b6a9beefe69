package com.elnerix.analysis.editors.flatprofiler.cfv1;

import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.FlatProfilerRec;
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

/**
 * Supplies text, colours and fonts for the flat profiler table. The record kind comes from bits of
 * type: bit 0 marks source, 5 marks source with assembly, 9 marks an unknown source file and 0x10
 * marks a highlight.
 */
public class FlatProfilerLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider
{
    protected static DecimalFormat formatNumb = new DecimalFormat(",##0");
    protected static DecimalFormat format     = new DecimalFormat(",##0.00");

    FlatProfilerTableViewer flatProfilerTableViewer;
    
    Font boldFont = null;
    Font normalFont = null;
    
    final String [] hexCharacters = {"0", "1", "2", "3", "4", "5", "6", "7","8", "9", "A", "B", "C", "D", "E", "F"};
    
    public FlatProfilerLabelProvider(FlatProfilerTableViewer tableViewer)
    {
        flatProfilerTableViewer = tableViewer;

        /* derive a bold variant of the table font */
        normalFont = flatProfilerTableViewer.getFont();
        // The bold style is set on the FontData copies, so the table's own font is left as it is.
        FontData[] fontData = normalFont.getFontData();
        for (int i = 0; i < fontData.length; ++i)
        	fontData[i].setStyle(SWT.BOLD);
        // Display.getCurrent() is only non-null on the UI thread, so this constructor must run
        // there. The new font holds a native resource until it is disposed.
        boldFont = new Font(Display.getCurrent(), fontData);
    }

    /**
     * Gets the text for the given column and element
     */
    public String getColumnText (Object element, int columnIndex)
    {
    	String result = ""; //$NON-NLS-1$
        FlatProfilerRec flatProfilerRec = (FlatProfilerRec) element;

        switch (columnIndex) 
        {
            case 0:
                /* Line Number / Address */
	            if ((flatProfilerRec.type & 9) == 9) /* HIGHLIGHT SOURCE RECORD, UNKNOWN SOURCE FILE */
	            {
	            	result = "<unknown source file>";
	            }
	            else if ((flatProfilerRec.type & 1) == 0) /* ASSEMBLY RECORD */
	            {
	            	result = (new Address(flatProfilerRec.pc)).toHexString();
	            }
	            else /* SOURCE OR HIGHLIGHT SOURCE RECORD */
	            {
	            	// Source rows print pc with toULongString plus a trailing dot, in the "line
	            	// no." column.
	            	result = (new Address(flatProfilerRec.pc)).toULongString().concat(".");
	            }
                break;

            case 1:
                /* Function Name / Assembly / Source line */
                /* Is this an unknown source file */
                if ((flatProfilerRec.type & 9) == 9)
                {
                    /* report that this is an unknown source file */
                    result = "<unknown source file>";
                }            
            	else if ((flatProfilerRec.type & 1) == 0) /* ASSEMBLY RECORD */
	            {
		            result = flatProfilerRec.disassembly;
	            }
	            else /* SOURCE OR HIGHLIGHT SOURCE RECORD */
	            {
		            result = flatProfilerRec.disassembly;
	            }
                break;

            case 2:
                /* Instruction Passes */
                if ((flatProfilerRec.type & 5) != 1) /* NOT A SOURCE RECORD WITHOUT ASSEMBLY */
                	result = Long.toString(flatProfilerRec.totalInstructionPasses);
				
                break;
            case 3:
                /* Instruction Cycles */
                if ((flatProfilerRec.type & 5) != 1) /* NOT A SOURCE RECORD WITHOUT ASSEMBLY */
                	result = Long.toString(flatProfilerRec.totalInstructionCycles);
				
                break;
                
            case 4:
                /* asm coverage */
                if((flatProfilerRec.type & 5) == 5) /* SOURCE RECORD WITH ASSEMBLY */
                {
					double dCoverage;
					// With no instructions the result is 0 instead of a NaN from 0/0.
					if(flatProfilerRec.countDisassemblyInstructions == 0)
						dCoverage = 0;
					else
						dCoverage = ((double)flatProfilerRec.disassemblyStatementCoverage/(double)flatProfilerRec.countDisassemblyInstructions)*100; 

					// The value is truncated, e.g. 3 of 4 instructions gives 75. Any nonzero
					// coverage under 1% is raised to 1, e.g. 1 of 200 shows "1 %", so that only
					// exact zero shows "0 %".
					long lCoverage = (long)dCoverage;

					/* catch coverage = 100% and < 100% */
					if (dCoverage > 99 && dCoverage < 100)
						lCoverage = 99;
						
					/* catch coverage = 0% and > 0% */
					if (dCoverage > 0 && dCoverage < 1)
						lCoverage = 1;

					result = Long.toString(lCoverage)+" %";
                }
                else
                {
                	// Assembly rows show disassemblyStatementCoverage as a percentage directly.
                	// Source rows without assembly stay empty.
                	if ((flatProfilerRec.type & 1) != 1) /* NOT A SOURCE RECORD */
						result = Long.toString(flatProfilerRec.disassemblyStatementCoverage)+" %";
                }
            	
                break;
            case 5:
                /* Code size */
                if (((flatProfilerRec.type & 1) == 0) /* ASSEMBLY RECORD */
                	&& (flatProfilerTableViewer.currentFuncId != 0))
                {
            		//the pairs "11" and "12" stand for 0x00 and '1'; every character is shown as two hex digits
		            char [] c = flatProfilerRec.codeSize.toCharArray();
		            // Each output character becomes two hex digits, e.g. "11" gives "00", "12"
		            // gives "31" and 'A' gives "41".
		            for (int j = 0; j < c.length; j++)
		            {
		            	char c1 = c[j];
		            	if ((c[j]=='1') && (c[j+1]=='1'))
		            	{
		            		c1=0x00;
		            		j++;
		            	}
		            	else if ((c[j]=='1') && (c[j+1]=='2'))
		            	{
		            		c1= '1';
		            		j++;	
		            	}

		                // Only the low 8 bits of the character are used.
		                result += hexCharacters[(c1 & 0XF0) >> 4]+hexCharacters[c1 & 0XF];
		            }
                }
                else
                {
                	if ((flatProfilerRec.type & 5) != 1) /* NOT A SOURCE RECORD WITHOUT ASSEMBLY */
                		result = flatProfilerRec.codeSize;
                }

                break;
            default :
                break;
        }
        
        return result;
    }

    /**
     * Does not display images since we are using only text.
     */
    public Image getColumnImage(Object element, int columnIndex)
    {
        return null;        
    }

    /**
     * Return the color to be used for the given cell
     */
    public Color getForeground(Object element, int columnIndex) 
    {
        FlatProfilerRec flatProfilerRec = (FlatProfilerRec) element;
        
        // Unknown source is checked before plain source, so those rows are blue rather than black.
        if ((flatProfilerRec.type & 9) == 9) /* UNKNOWN SOURCE FILE */
        {
        	return Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
        }
        else if ((flatProfilerRec.type & 1) != 0) /* SOURCE RECORD */
        {
            return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
        }
        else /* ASSEMBLY RECORD */
        {
            return flatProfilerTableViewer.assemblyForegroundColor;
        }
    }

    /**
     * Return the color to be used for the given cell
     */
    public Color getBackground(Object element, int columnIndex) 
    {
        FlatProfilerRec flatProfilerRec = (FlatProfilerRec) element;

        // The highlight bit decides the colour pair first, and source or assembly picks within the
        // pair.
        if ((flatProfilerRec.type & 0X10) != 0) /* HIGHLIGHT RECORD */
        {
            if ((flatProfilerRec.type & 1) != 0) /* HIGHLIGHT SOURCE RECORD */
            {
                return flatProfilerTableViewer.highlightSourceColor;
            }
            else /* HIGHLIGHT ASSEMBLY RECORD */
            {
            	return flatProfilerTableViewer.highlightAssemblyColor;
            }
        }
        else
        {
            if ((flatProfilerRec.type & 1) != 0) /* SOURCE RECORD */
            {
            	return flatProfilerTableViewer.sourceColor;
            }
            else /* ASSEMBLY RECORD */
            {
            	return flatProfilerTableViewer.assemblyColor;
            }
        }
    }

    public void dispose()
    {
        if (boldFont != null)
        {
            boldFont.dispose();
            boldFont = null;
        }
        super.dispose();
    }

    /**
     * Return the Font to be used for the given cell
     */
    public Font getFont(Object element, int columnIndex) 
    {
        FlatProfilerRec flatProfilerRec = (FlatProfilerRec) element;
        
        // Source rows, including unknown-source ones, are bold. Assembly rows use the table font.
        if ((flatProfilerRec.type & 1) == 0) /* ASSEMBLY RECORD */
        {
            return normalFont;
        }
        else
        {
            return boldFont;
        }
    }
}
