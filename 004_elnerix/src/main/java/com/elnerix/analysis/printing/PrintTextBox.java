/*
 * One text piece, drawn with the shared GC at the box's position.
 */
package com.elnerix.analysis.printing;

import org.eclipse.swt.SWT;

/**
 * A line of text, such as the title of a report.
 */
public class PrintTextBox extends PrintBox {

	private String text = "";

	public PrintTextBox(PrintDocument document) {
		super(document);
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	@Override
	protected int getPieceHeight(int piece, int width) {
		// DRAW_DELIMITER makes line breaks count, so the height covers every line of the text.
		return gc.textExtent(text, SWT.DRAW_DELIMITER).y;
	}

	@Override
	protected void drawPiece(int piece, int x, int y, int width) {
		gc.drawText(text, x, y, SWT.DRAW_DELIMITER | SWT.DRAW_TRANSPARENT);
	}
}
