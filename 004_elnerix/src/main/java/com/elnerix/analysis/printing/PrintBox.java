package com.elnerix.analysis.printing;

import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * A part of a print document, placed below the one before it. A box is made of pieces that are
 * not split over pages (a table row is a piece); sizes are given in centimetres and drawn in the
 * pixels of the device set with {@link #setParameters}.
 */
public abstract class PrintBox {

	/** The GC that boxes draw with */
	protected static GC gc;
	/** The device drawn on: a printer, or the display for a preview */
	protected static Device device;
	/** The resolution of the device */
	protected static Point dpi = new Point(72, 72);
	/** The scale in percent */
	protected static int scale = 100;

	/**
	 * Sets what the boxes draw on: the GC, its device, the device's resolution and the scale in
	 * percent.
	 */
	public static void setParameters(GC gc, Device device, Point dpi, int scale) {
		PrintBox.gc = gc;
		PrintBox.device = device;
		PrintBox.dpi = dpi;
		PrintBox.scale = scale;
	}

	/** Centimetres to device pixels, vertically, at the current scale */
	protected static int cmToPixelsY(double cm) {
		return (int) Math.round(cm / 2.54 * dpi.y * scale / 100.0);
	}

	/** Centimetres to device pixels, horizontally, at the current scale */
	protected static int cmToPixelsX(double cm) {
		return (int) Math.round(cm / 2.54 * dpi.x * scale / 100.0);
	}

	protected PrintBox(PrintDocument document) {
		document.add(this);
	}

	/** The number of pieces of this box laid out in the given width */
	protected int getPieceCount(int width) {
		return 1;
	}

	/** The height of a piece in pixels */
	protected abstract int getPieceHeight(int piece, int width);

	/** The height of what is drawn above the first piece of the box on each page (a table header) */
	protected int getHeaderHeight(int width) {
		return 0;
	}

	/** Draws what goes above the box's first piece on a page */
	protected void drawHeader(int x, int y, int width) {
	}

	/** Draws a piece with its top left corner at x, y */
	protected abstract void drawPiece(int piece, int x, int y, int width);
}
