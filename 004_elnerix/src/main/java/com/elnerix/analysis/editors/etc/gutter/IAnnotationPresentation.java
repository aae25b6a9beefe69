package com.elnerix.analysis.editors.etc.gutter;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;

/**
 * An annotation that paints itself in a gutter column.
 */
public interface IAnnotationPresentation
{
	/**
	 * Returns the layer this annotation is painted in; lower layers are painted first.
	 */
	int getLayer ();

	/**
	 * Paints the annotation into the given bounds of the canvas.
	 */
	void paint (GC gc, Canvas canvas, Rectangle bounds);
}
