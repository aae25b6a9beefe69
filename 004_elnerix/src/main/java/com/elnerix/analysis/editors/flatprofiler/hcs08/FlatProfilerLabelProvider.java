package com.elnerix.analysis.editors.flatprofiler.hcs08;

import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDefPackage.FlatProfilerRec;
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
 * Defines how to place a string into the cell for a certain item in the column,
 * the color of the cells, the background and the font used.
 * 
 */
public class FlatProfilerLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableColorProvider, ITableFontProvider {

	/**
	 * Number formatter for values displayed in the table
	 */
	protected static DecimalFormat formatNumb = new DecimalFormat(",##0");
	protected static DecimalFormat format = new DecimalFormat(",##0.00");
	
	// the table viewer this label provider gives the labels for
	FlatProfilerTableViewer flatProfilerTableViewer;

	// define the font used when drawing the source code (Bold) 
	// and normal label (for assembly code)
	Font boldFont = null;
	Font normalFont = null;

	/**
	 * Lookup table from a 4-bit value (0..15) to its upper-case hex digit.
	 */
	final String[] hexCharacters = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "A", "B", "C", "D", "E", "F" };

		
	/**
	 * Class Constructor. Defines the fonts.
	 * @param tableViewer the table viewer for which this label provider class will give the text label
	 */
	public FlatProfilerLabelProvider(FlatProfilerTableViewer tableViewer) {
		// initialize the table viewer needed by this label provider
		flatProfilerTableViewer = tableViewer;
		// initialize the font used by the label provider 
		// default font, used for assembly code
		normalFont = flatProfilerTableViewer.getFont();
		// Bold font used when drawing source code
		FontData[] fontData = normalFont.getFontData();
        // The FontData array is a copy, so setting BOLD here leaves the viewer's own font
        // unchanged.
        for (int i = 0; i < fontData.length; i++) {
            fontData[i].setStyle(SWT.BOLD);
        }
        // Display.getCurrent() is non-null only on the UI thread, so this provider must be
        // constructed there.
        boldFont = new Font(Display.getCurrent(), fontData);		
	}

	/**
	 *  Provides the text to the label
	 */
	public String getColumnText(Object element, int columnIndex) {
		// The text for the cell.
		String result = "";
		
		// Every element must be a FlatProfilerRec. Type bits: 0x1 marks a source row, 0x4 a source
		// row with assembly, 0x1 and 0x8 together an unknown source file, and 0x10 a highlight.
		FlatProfilerRec flatProfilerRec = (FlatProfilerRec) element;

		// distribute text by column
		switch (columnIndex) {
			// Program Counter 
			case 0:
				// unknown source file
				if ((flatProfilerRec.type & 9) == 9) {
					result = "<unknown source file>";
					// show instruction address
				} else if ((flatProfilerRec.type & 1) == 0) {
					result = new Address(flatProfilerRec.pc).toHexString();
					// show source line info
				} else {
					// Source rows show the pc as an unsigned number with a trailing dot.
					result = new Address(flatProfilerRec.pc).toULongString().concat(".");
				}
				break;
			// Disassembly instruction
			case 1:
				// show a message for unknown source file
				if ((flatProfilerRec.type & 9) == 9) {
					result = "<unknown source file>";
					// show instruction disassembly
				} else {
					result = flatProfilerRec.disassembly;
				}
				break;
			// total instruction passes
			case 2:
				// do not show anything for source without assembly
				if ((flatProfilerRec.type & 5) != 1) {
					// Shown for assembly rows and for source rows that have assembly; left empty
					// for source rows without assembly.
					result = Long.toString(flatProfilerRec.totalInstructionPasses);
				}
				break;
			// total instruction cycles		
			case 3:
				// do not show anything for source without assembly
				if ((flatProfilerRec.type & 5) != 1) {
					result = Long.toString(flatProfilerRec.totalInstructionCycles);
				}
				break;
			// assembly coverage percentage
			case 4:
				//per line assembly coverage
				if ((flatProfilerRec.type & 5) == 5) {
					// in %
					double dCoverage = 0.0;
					// protect against divide by zero
					if (flatProfilerRec.countDisassemblyInstructions != 0) {
						// For example, 3 covered of 4 instructions gives 75.0.
						dCoverage = (flatProfilerRec.disassemblyStatementCoverage / (double)flatProfilerRec.countDisassemblyInstructions) * 100.0;
					}
					
					// convert the value to a long to have the label show the value as a long
					long lCoverage = (long)dCoverage;
					
					// care for the cases when the % value is between 99% and 100% or between 0% and 1%
					if (dCoverage > 99.0 && dCoverage < 100.0)
						lCoverage = 99;
					// A small partial coverage is bumped up so it never reads as 0 %. For example,
					// 0.4 truncates to 0 and is shown as 1 %.
					if (dCoverage > 0.0 && dCoverage < 1.0)
						lCoverage = 1;
					result = Long.toString(lCoverage) + " %";
					// assembly lines: show the stored coverage value
				} else if ((flatProfilerRec.type & 1) != 1) {
					// Assembly rows carry their coverage already as a percentage.
					result = Long.toString(flatProfilerRec.disassemblyStatementCoverage) + " %";
				}
				// do not show anything for source without assembly
				break;
			// block code size
			case 5:
				// Hex-encoded only for assembly rows, and only while currentFuncId is not 0.
				if ((flatProfilerRec.type & 1) == 0 && flatProfilerTableViewer.currentFuncId != 0) {
					
					// the pairs "11" and "12" are read as one character each ('\0' and '1'),
					// every character is shown as two hex digits
					char c[] = flatProfilerRec.codeSize.toCharArray();
					
					for (int i = 0; i < c.length; i++) {

						char c1 = c[i];
						// "11" decodes to 0x00 and "12" to '1', each consuming two characters. Any
						// other character is encoded as itself; only its low 8 bits are kept.
						if (c[i] == '1' && c[i + 1] == '1') {
							c1 = 0x0;
							i++;
						} else if (c[i] == '1' && c[i + 1] == '2') {
							c1 = '1';
							i++;
						}				
						
						// High nibble first. For example, 'A' (0x41) gives "41" and the "11" pair
						// gives "00".
						result += this.hexCharacters[(c1 & 0xF0) >> 4]
								+ this.hexCharacters[(c1 & 0xF)];

					}
				} 
				// do not show anything for source without assembly
				else if ((flatProfilerRec.type & 5) != 1) {
					// Rows that are not assembly but have assembly show the stored size text
					// unchanged.
					result = flatProfilerRec.codeSize;
				}
				break;
			default:
				break;
		}
		return result;
	}

	/**
	 * Provides the image for each cell
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// No images are used; so the function body returns null all time
		return null;
	}

	/**
	 * Provides the color of the text in the cell
	 */
	public Color getForeground(Object element, int columnIndex) {
		
		FlatProfilerRec flatProfilerRec = (FlatProfilerRec) element;
		
		// show "unknown source file" message in blue font
		if ((flatProfilerRec.type & 9) == 9) { 	 	 
            // System colors belong to the Display and are not disposed here.
            return Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
        } else {
        	// show in black
        	return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
        }
	}

	/**
	 * Provides the color of the background in the cell
	 */
	public Color getBackground(Object element, int columnIndex) {
		FlatProfilerRec flatProfilerRec = (FlatProfilerRec) element;
		
		//Highlighted
		if ((flatProfilerRec.type & 0x10) != 0) {	
			// highlighted source Statement
            if ((flatProfilerRec.type & 1) != 0) {
            	// The highlight bit 0x10 takes precedence over the plain source or assembly color.
            	return flatProfilerTableViewer.highlightSourceColor;	
            } else {
            	// highlighted assembly Statement
            	return flatProfilerTableViewer.highlightAssemblyColor;
            }
        }
		// not highlighted
        else {
            if ((flatProfilerRec.type & 1) != 0) {
            	return flatProfilerTableViewer.sourceColor;	
            } else {
            	return flatProfilerTableViewer.assemblyColor;
            }
        }
	}

	public void dispose() {
		if (boldFont != null) {
			boldFont.dispose();
			boldFont = null;
		}
		super.dispose();
	}

	/**
	 * Provides the font of each cell
	 */
	public Font getFont(Object element, int columnIndex) {
		
		FlatProfilerRec flatProfilerRec = (FlatProfilerRec) element;
		
		// Source rows are drawn bold, assembly rows in the viewer's default font.
		if ((flatProfilerRec.type & 1) == 0) {	
			return normalFont;	
        } else {
        	return boldFont;
        }
	}
	

}
