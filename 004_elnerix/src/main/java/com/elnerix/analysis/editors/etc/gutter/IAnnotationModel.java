package com.elnerix.analysis.editors.etc.gutter;

import java.util.Iterator;

/**
 * Holds annotations, each at a position (a row of a table page).
 */
public interface IAnnotationModel
{
	void addAnnotationModelListener (IAnnotationModelListener listener);

	void removeAnnotationModelListener (IAnnotationModelListener listener);

	void addAnnotation (Annotation annotation, Position position);

	void removeAnnotation (Annotation annotation);

	Iterator getAnnotationIterator ();

	Position getPosition (Annotation annotation);
}
