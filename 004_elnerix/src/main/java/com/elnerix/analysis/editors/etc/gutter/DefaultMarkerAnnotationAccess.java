package com.elnerix.analysis.editors.etc.gutter;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;

/**
 * Annotation access that lets each annotation that is an <code>IAnnotationPresentation</code>
 * give its own layer and paint itself; other annotations are on layer 0 and are not painted.
 */
public class DefaultMarkerAnnotationAccess implements IAnnotationAccessExtension
{
	public int getLayer (Annotation annotation)
	{
		if (annotation instanceof IAnnotationPresentation)
			return ((IAnnotationPresentation) annotation).getLayer ();
		return 0;
	}

	public void paint (Annotation annotation, GC gc, Canvas canvas, Rectangle bounds)
	{
		if (annotation instanceof IAnnotationPresentation)
			((IAnnotationPresentation) annotation).paint (gc, canvas, bounds);
	}
}
