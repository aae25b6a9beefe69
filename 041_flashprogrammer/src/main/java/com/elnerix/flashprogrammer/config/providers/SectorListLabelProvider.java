/*
 * Supplies text for the flash sector table: column 1 shows the sector name, and columns 2 and 3
 * show the start and end addresses formatted to the digit count passed to the constructor. Each
 * request measures only the current row's text and the header. A column is widened when that width
 * exceeds its current one, so columns only grow as rows are drawn.
 */
package com.elnerix.flashprogrammer.config.providers;

import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashSector;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

/**
 * Label Provider for the list of flash sectors.
 */

public class SectorListLabelProvider implements ITableLabelProvider {

	private TableViewer fViewer;
	private GC fGC;
	/**
	 * Overwritten by the constructor and passed to formatAddress for both address columns.
	 */
	private int fColumnSize = 8;

	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * The result is the larger of the given text's and the header's pixel width, plus 12; the GC
	 * is made on the first call and kept for later ones.
	 */
	private int getColumnWidth(int columnIndex, String text) {
		int width = 0;

		if (fGC == null) {
			fGC = new GC(fViewer.getTable());
			fGC.setFont(fViewer.getTable().getFont());
		}

		Point textRectangle = fGC.textExtent(text);
		if (width < textRectangle.x) {
			width = textRectangle.x;
		}

		String previousColumnText = fViewer.getTable().getColumn(columnIndex)
				.getText();
		textRectangle = fGC.textExtent(previousColumnText);
		if (width < textRectangle.x) {
			width = textRectangle.x;
		}

		return width + 12;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof FlashSector) {
			FlashSector flashSector = (FlashSector) element;
			switch (columnIndex) {
			case 1:
				String sectorName = flashSector.getSectorName();
				int width = getColumnWidth(columnIndex, sectorName);
				if (fViewer.getTable().getColumn(columnIndex).getWidth() < width) {
					fViewer.getTable().getColumn(columnIndex).setWidth(width);
				}

				return sectorName;
			case 2:
				String startAddress = ActionItem.formatAddress(flashSector
						.getStartAddress(), fColumnSize);
				width = getColumnWidth(columnIndex, startAddress);
				if (fViewer.getTable().getColumn(columnIndex).getWidth() < width) {
					fViewer.getTable().getColumn(columnIndex).setWidth(width);
				}

				return startAddress;
			case 3:
				String endAddress = ActionItem.formatAddress(flashSector
						.getEndAddress(), fColumnSize);
				width = getColumnWidth(columnIndex, endAddress);
				if (fViewer.getTable().getColumn(columnIndex).getWidth() < width) {
					fViewer.getTable().getColumn(columnIndex).setWidth(width);
				}

				return endAddress;
			}
		}
		// Elements that are not FlashSector, and columns other than 1 to 3, get null text.
		return null;
	}

	public SectorListLabelProvider(TableViewer viewer, int ColumnOffsetSize) {
		fViewer = viewer;
		fGC = null;
		fColumnSize = ColumnOffsetSize;
	}
}
