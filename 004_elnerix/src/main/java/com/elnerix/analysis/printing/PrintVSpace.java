/*
 * Reserves a gap of the given height, converted with cmToPixelsY, and draws nothing.
 */
package com.elnerix.analysis.printing;

/**
 * Empty vertical space of a height in centimetres.
 */
public class PrintVSpace extends PrintBox {

	private double height;

	public PrintVSpace(PrintDocument document, double height) {
		super(document);
		this.height = height;
	}

	@Override
	protected int getPieceHeight(int piece, int width) {
		return cmToPixelsY(height);
	}

	/**
	 * Nothing is drawn; the height alone moves the next box down.
	 */
	@Override
	protected void drawPiece(int piece, int x, int y, int width) {
	}
}
