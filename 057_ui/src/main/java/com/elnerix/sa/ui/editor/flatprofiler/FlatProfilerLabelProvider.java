/*
 * Supplies text and a row font to a JFace table viewer whose row elements are arrays of
 * FlatProfilerTableCell, one cell per column. getColumnText takes the text of the cell at the
 * requested column. getFont applies the first cell's font to the whole row. Images and colors
 * return null, so the viewer's defaults are used. Any element that is not a
 * FlatProfilerTableCell[] fails with a ClassCastException.
 */
package com.elnerix.sa.ui.editor.flatprofiler;

import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class FlatProfilerLabelProvider extends LabelProvider
	implements ITableLabelProvider, IFontProvider, IColorProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		FlatProfilerTableCell[] cellArr = (FlatProfilerTableCell[]) element;
		String colStr = null;
		// A column past the end of the row gives null text instead of an index error; a row of 3
		// cells asked for column 4 yields null.
		if (cellArr.length > columnIndex)
			colStr = cellArr[columnIndex].text;

		return colStr;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
	 */
	public void dispose() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IFontProvider#getFont(java.lang.Object)
	 */
	public Font getFont(Object element) {
		FlatProfilerTableCell[] cellArr = (FlatProfilerTableCell[]) element;
		Font font = null;
		// An empty row has no first cell, so it returns null and the row keeps the default font.
		if (cellArr.length > 0)
			font = cellArr[0].font;

		return font;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IColorProvider#getForeground(java.lang.Object)
	 */
	public Color getForeground(Object element) {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IColorProvider#getBackground(java.lang.Object)
	 */
	public Color getBackground(Object element) {
		return null;
	}
}
