package com.elnerix.analysis.editors.etc.gutter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;

/**
 * Draws images aligned in a rectangle of a canvas.
 */
public final class ImageUtilities
{
	private ImageUtilities()
	{
	}

	/**
	 * Draws the image into the rectangle, aligned horizontally by <code>halign</code>
	 * (SWT.LEFT, SWT.CENTER, SWT.RIGHT) and vertically by <code>valign</code> (SWT.TOP,
	 * SWT.CENTER, SWT.BOTTOM).
	 */
	public static void drawImage (Image image, GC gc, Canvas canvas, Rectangle r, int halign, int valign)
	{
		if (image == null)
			return;
		Rectangle bounds = image.getBounds ();
		int x = r.x;
		if (halign == SWT.CENTER)
			x += (r.width - bounds.width) / 2;
		else if (halign == SWT.RIGHT)
			x += r.width - bounds.width;
		int y = r.y;
		if (valign == SWT.CENTER)
			y += (r.height - bounds.height) / 2;
		else if (valign == SWT.BOTTOM)
			y += r.height - bounds.height;
		gc.drawImage (image, x, y);
	}
}
