package com.elnerix.analysis.printing;

/**
 * A horizontal line across the page: the box is <code>height</code> centimetres high and the line
 * <code>lineWidth</code> points thick.
 */
public class PrintHLine extends PrintBox {

	private double height;
	private int lineWidth;

	public PrintHLine(PrintDocument document, double height, int lineWidth) {
		super(document);
		this.height = height;
		this.lineWidth = lineWidth;
	}

	private int thickness() {
		return Math.max(1, lineWidth * dpi.y * scale / (72 * 100));
	}

	@Override
	protected int getPieceHeight(int piece, int width) {
		return Math.max(cmToPixelsY(height), thickness());
	}

	@Override
	protected void drawPiece(int piece, int x, int y, int width) {
		int oldWidth = gc.getLineWidth();
		gc.setLineWidth(thickness());
		gc.drawLine(x, y, x + width, y);
		gc.setLineWidth(oldWidth);
	}
}
