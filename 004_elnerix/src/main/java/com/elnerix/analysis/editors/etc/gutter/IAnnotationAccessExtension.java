package com.elnerix.analysis.editors.etc.gutter;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;

/**
 * Gives a gutter column the layer of an annotation and paints it.
 */
public interface IAnnotationAccessExtension
{
	int getLayer (Annotation annotation);

	void paint (Annotation annotation, GC gc, Canvas canvas, Rectangle bounds);
}
