package com.elnerix.analysis.printing;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Draws the cells of a print table: header cells shaded, each cell framed, its text clipped to
 * the cell.
 */
public class PrintTableBoxProvider {

	/** The space between a cell's frame and its text, in pixels */
	protected int getPadding(GC gc) {
		return Math.max(1, gc.getFontMetrics().getHeight() / 5);
	}

	public int getCellHeight(GC gc) {
		return gc.getFontMetrics().getHeight() + 2 * getPadding(gc);
	}

	public void drawCell(GC gc, Rectangle bounds, String text, boolean header) {
		if (header) {
			gc.setBackground(gc.getDevice().getSystemColor(SWT.COLOR_GRAY));
			gc.fillRectangle(bounds);
		}
		gc.drawRectangle(bounds);
		int padding = getPadding(gc);
		gc.setClipping(bounds.x + padding, bounds.y, Math.max(0, bounds.width - 2 * padding), bounds.height);
		gc.drawText(text == null ? "" : text, bounds.x + padding, bounds.y + padding, true);
		gc.setClipping((Rectangle) null);
		gc.setBackground(gc.getDevice().getSystemColor(SWT.COLOR_WHITE));
	}
}
