package com.elnerix.analysis.editors.etc.gutter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What one change of an annotation model added and removed.
 */
public class AnnotationModelEvent
{
	private IAnnotationModel fAnnotationModel;
	private List fAdded = new ArrayList ();
	private Map fRemoved = new HashMap ();
	private List fRemovedOrder = new ArrayList ();

	public AnnotationModelEvent (IAnnotationModel model)
	{
		fAnnotationModel = model;
	}

	public IAnnotationModel getAnnotationModel ()
	{
		return fAnnotationModel;
	}

	void annotationAdded (Annotation annotation)
	{
		fAdded.add (annotation);
	}

	void annotationRemoved (Annotation annotation, Position position)
	{
		fRemovedOrder.add (annotation);
		fRemoved.put (annotation, position);
	}

	public Annotation[] getAddedAnnotations ()
	{
		return (Annotation[]) fAdded.toArray (new Annotation[fAdded.size ()]);
	}

	public Annotation[] getRemovedAnnotations ()
	{
		return (Annotation[]) fRemovedOrder.toArray (new Annotation[fRemovedOrder.size ()]);
	}

	/**
	 * Returns the position a removed annotation had, or null if it was not removed.
	 */
	public Position getPositionOfRemovedAnnotation (Annotation annotation)
	{
		return (Position) fRemoved.get (annotation);
	}
}
