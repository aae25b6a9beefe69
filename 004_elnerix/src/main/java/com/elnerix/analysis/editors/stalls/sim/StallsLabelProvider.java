/*
 * Supplies the text, colors and fonts for each cell of the stalls table, reading one StallsRec per
 * row. The record's type bits decide how a row looks: bit 1 marks a source line (bold, source
 * background), bits 1 and 8 together mark a line of an unknown source file (blue placeholder
 * text), and bit 0x10 selects the highlight background. Column indexes in getColumnText follow the
 * column arrays that StallsTableViewer defines. The owning viewer supplies the font, the row
 * colors and the current function id read here, and the bold font made in the constructor is
 * released in dispose.
 */
package com.elnerix.analysis.editors.stalls.sim;

import com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDefPackage.StallsRec;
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

public class StallsLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableColorProvider, ITableFontProvider {
	protected static DecimalFormat formatNumb = new DecimalFormat(",##0");
	protected static DecimalFormat format = new DecimalFormat(",##0.00");
	/**
	 * The owning table, read for its font, its four row background colors and its current function
	 * id.
	 */
	StallsTableViewer stallsTableViewer;
	/**
	 * Created in the constructor and owned by this provider, so dispose releases it.
	 */
	Font boldFont = null;
	/**
	 * Taken from the viewer rather than created here, so dispose leaves it alone.
	 */
	Font normalFont = null;

	public StallsLabelProvider(StallsTableViewer tableViewer) {
		super();
		// keep the StallsTableViewer reference so we can get the style bits and
		// colors from there
		stallsTableViewer = tableViewer;
		// get the current font of the table viewer
		normalFont = stallsTableViewer.getFont();
		// create the bold font
		FontData fontData[] = normalFont.getFontData();
		// Each FontData entry gets the bold style, so the new font keeps the table font's face and
		// size.
		for (int i = 0; i < fontData.length; i++)
			fontData[i]
					.setStyle(SWT.BOLD);
		// Display.getCurrent() is null off a UI thread, so the provider has to be built on the
		// display thread.
		boldFont = new org.eclipse.swt.graphics.Font(Display.getCurrent(),
				fontData);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		String result = "";
		StallsRec stallsRec = (StallsRec) element;
		// A record executed zero times leaves columns 3 through 26 empty instead of showing zeros;
		// columns 0, 1, 2 and 27 follow their own rules.
		boolean showStallsFields = true;
		if (stallsRec.count == 0) {
			showStallsFields = false;
		}

		switch (columnIndex) {
		// Unknown-source lines show a placeholder; assembly lines (bit 1 clear) show the PC as
		// hex; source lines show the value as an unsigned number with a trailing dot, so a source
		// value of 42 reads "42.".
		case (0):
			// line no / address
			if ((stallsRec.type & 9) == 9) {
				result = "<unknown source file>";
			} else if ((stallsRec.type & 1) == 0) {
				result = new Address(stallsRec.pcValue).toHexString();
			} else {
				result = new Address(stallsRec.pcValue).toULongString()
						.concat(".");
			}
			break;
		case (1):
			// code
			if ((stallsRec.type & 9) == 9) {
				result = "<unknown source file>";
			} else {
				result = stallsRec.disassembly;
			}
			break;
		// Mask 5 equals 1 only for a source line without assembly, which leaves the count blank.
		// Example: type 1 gives 1 & 5 = 1, so the cell is blank; type 5 gives 5 and type 0 gives
		// 0, so both show the count.
		case (2):
			if ((stallsRec.type & 5) != 1) {
				result = Long.toString(stallsRec.count);
			}
			break;
		case (3):
			// cycles-total
			if (showStallsFields)
				result = Long.toString(stallsRec.cycles);
			break;
		case (4):
			// execution stalls
			if (showStallsFields) {
				// Execution stalls is the sum of four counters that also have their own hidden
				// columns (10, 13, 14 and 17); counters of 2, 0, 3 and 1 show "6".
				long temp = (stallsRec.COForException + stallsRec.unalignStarv
						+ stallsRec.interlockBubble
						+ stallsRec.twoCyclesInstr);
				result = Long.toString(temp);
			}
			break;
		case (5):
			// program stalls
			if (showStallsFields) {
				// Program stalls add the two counters shown alone in columns 11 and 12.
				long temp = (stallsRec.progMemStarv + stallsRec.nineWordStarv);
				result = Long.toString(temp);
			}
			break;
		case (6):
			// data stalls
			if (showStallsFields) {
				// Data stalls add the two data memory bubble counters shown alone in columns 15
				// and 16.
				long temp = (stallsRec.dataMemBHRBubble + stallsRec.dataMemNBHRBubble);
				result = Long.toString(temp);
			}
			break;
		case (7):
			// debug stalls
			if (showStallsFields) {
				long temp = (stallsRec.pipeFlush);
				result = Long.toString(temp);
			}
			break;
		// From here through column 26 each column shows one raw counter, blank when the record's
		// count is zero.
		case (8):
			// noPCUbubble
			if (showStallsFields) {
				long temp = (stallsRec.noPCUbubble);
				result = Long.toString(temp);
			}
			break;
		case (9):
			// pipeFlush
			if (showStallsFields) {
				long temp = (stallsRec.pipeFlush);
				result = Long.toString(temp);
			}
			break;
		case (10):
			// COForException
			if (showStallsFields) {
				long temp = (stallsRec.COForException);
				result = Long.toString(temp);
			}
			break;
		case (11):
			// progMemStarv
			if (showStallsFields) {
				long temp = (stallsRec.progMemStarv);
				result = Long.toString(temp);
			}
			break;
		case (12):
			// nineWordStarv
			if (showStallsFields) {
				long temp = (stallsRec.nineWordStarv);
				result = Long.toString(temp);
			}
			break;
		case (13):
			// unalignStarv
			if (showStallsFields) {
				long temp = (stallsRec.unalignStarv);
				result = Long.toString(temp);
			}
			break;
		case (14):
			// interlockBubble
			if (showStallsFields) {
				long temp = (stallsRec.interlockBubble);
				result = Long.toString(temp);
			}
			break;
		case (15):
			// dataMemBHRBubble
			if (showStallsFields) {
				long temp = (stallsRec.dataMemBHRBubble);
				result = Long.toString(temp);
			}
			break;
		case (16):
			// dataMemNBHRBubble
			if (showStallsFields) {
				long temp = (stallsRec.dataMemNBHRBubble);
				result = Long.toString(temp);
			}
			break;
		case (17):
			// twoCyclesInstr
			if (showStallsFields) {
				long temp = (stallsRec.twoCyclesInstr);
				result = Long.toString(temp);
			}
			break;
		case (18):
			// dataReadCacheMiss
			if (showStallsFields) {
				long temp = (stallsRec.dataReadCacheMiss);
				result = Long.toString(temp);
			}
			break;
		case (19):
			// dataReadCacheHit
			if (showStallsFields) {
				long temp = (stallsRec.dataReadCacheHit);
				result = Long.toString(temp);
			}
			break;
		case (20):
			// dataWriteCacheMiss
			if (showStallsFields) {
				long temp = (stallsRec.dataWriteCacheMiss);
				result = Long.toString(temp);
			}
			break;
		case (21):
			// dataWriteCacheHit
			if (showStallsFields) {
				long temp = (stallsRec.dataWriteCacheHit);
				result = Long.toString(temp);
			}
			break;
		case (22):
			// instReadCacheMiss
			if (showStallsFields) {
				long temp = (stallsRec.instReadCacheMiss);
				result = Long.toString(temp);
			}
			break;
		case (23):
			// instReadCacheHit
			if (showStallsFields) {
				long temp = (stallsRec.instReadCacheHit);
				result = Long.toString(temp);
			}
			break;
		case (24):
			// instReadCachePrefetchHit
			if (showStallsFields) {
				long temp = (stallsRec.instReadCachePrefetchHit);
				result = Long.toString(temp);
			}
			break;
		case (25):
			// dataReadCachePrefetchHit
			if (showStallsFields) {
				long temp = (stallsRec.dataReadCachePrefetchHit);
				result = Long.toString(temp);
			}
			break;
		case (26):
			// dataWriteCachePrefetchHit
			if (showStallsFields) {
				long temp = (stallsRec.dataWriteCachePrefetchHit);
				result = Long.toString(temp);
			}
			break;
		// Code size appears only while the viewer's currentFuncId is 0, whatever the execution
		// count is.
		case (27):
			// codeSize
			if (stallsTableViewer.currentFuncId == 0)
				result = Long.toString(stallsRec.codeSize);
			break;
		// Indexes past 27 give the empty string.
		default:
			break;
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// No column draws an image.
		return null;
	}

	public void dispose() {
		// The null check and reset make a second dispose call harmless.
		if (boldFont != null) {
			boldFont.dispose();
			boldFont = null;
		}
		super.dispose();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang.Object, int)
	 */
	public Color getForeground(Object element, int columnIndex) {
		// The cast relies on the viewer's input being a StallsRec array.
		StallsRec stallsRec = (StallsRec) element;

		// lines of an unknown source file are blue
		if ((stallsRec.type & 9) == 9) {
			return Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
		} else {
			// everything else is black
			return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableColorProvider#getBackground(java.lang.Object, int)
	 */
	public Color getBackground(Object element, int columnIndex) {
		StallsRec stallsRec = (StallsRec) element;

		// Bit 0x10 picks the highlight pair of colors, then bit 1 picks source over assembly; type
		// 0x11 gets highlightSourceColor, type 0 gets assemblyColor.
		if ((stallsRec.type & 0x10) != 0) {
			if ((stallsRec.type & 1) != 0) {
				return stallsTableViewer.highlightSourceColor;
			} else {
				return stallsTableViewer.highlightAssemblyColor;
			}
		} else {
			if ((stallsRec.type & 1) != 0) {
				return stallsTableViewer.sourceColor;
			} else {
				return stallsTableViewer.assemblyColor;
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableFontProvider#getFont(java.lang.Object, int)
	 */
	public Font getFont(Object element, int columnIndex) {
		StallsRec stallsRec = (StallsRec) element;
		// Unknown-source lines also have bit 1 set, so they are drawn bold too.
		if ((stallsRec.type & 1) == 0) {
			// assembly line is written in normal font
			return normalFont;
		} else {
			// source line is written in bold font
			return boldFont;
		}
	}
}
