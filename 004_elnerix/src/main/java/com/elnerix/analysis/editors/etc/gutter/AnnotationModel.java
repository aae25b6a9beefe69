/*
 * Maps annotations to their positions in insertion order and, after each add, remove or clear,
 * notifies every registered listener with a single event listing what changed. Adding an
 * annotation that is already present, or removing one that is absent, changes nothing and fires
 * nothing. Listeners that implement the extension interface receive the detailed event; the others
 * receive only the model.
 */
package com.elnerix.analysis.editors.etc.gutter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Annotation model that keeps its annotations in the order they were added, and tells its
 * listeners of each change.
 */
public class AnnotationModel implements IAnnotationModel
{
	/**
	 * Insertion order is kept, so getAnnotationIterator returns annotations in the order they were
	 * added; each annotation is a key at most once.
	 */
	private Map fAnnotations = new LinkedHashMap ();
	private List fListeners = new ArrayList ();

	public void addAnnotationModelListener (IAnnotationModelListener listener)
	{
		// A listener registered twice is still notified only once per change.
		if (!fListeners.contains (listener))
			fListeners.add (listener);
	}

	public void removeAnnotationModelListener (IAnnotationModelListener listener)
	{
		fListeners.remove (listener);
	}

	public void addAnnotation (Annotation annotation, Position position)
	{
		if (fAnnotations.containsKey (annotation))
			return;
		fAnnotations.put (annotation, position);
		AnnotationModelEvent event = new AnnotationModelEvent (this);
		event.annotationAdded (annotation);
		fireModelChanged (event);
	}

	public void removeAnnotation (Annotation annotation)
	{
		if (!fAnnotations.containsKey (annotation))
			return;
		Position position = (Position) fAnnotations.remove (annotation);
		AnnotationModelEvent event = new AnnotationModelEvent (this);
		event.annotationRemoved (annotation, position);
		fireModelChanged (event);
	}

	public void removeAllAnnotations ()
	{
		if (fAnnotations.isEmpty ())
			return;
		// One event covers the whole clear and holds each removed annotation with its old
		// position, so listeners are notified once rather than once per annotation.
		AnnotationModelEvent event = new AnnotationModelEvent (this);
		for (Iterator i = fAnnotations.entrySet ().iterator (); i.hasNext ();)
		{
			Map.Entry entry = (Map.Entry) i.next ();
			event.annotationRemoved ((Annotation) entry.getKey (), (Position) entry.getValue ());
		}
		fAnnotations.clear ();
		fireModelChanged (event);
	}

	/**
	 * Iterates over a copy, so listeners and painters may change the model meanwhile.
	 */
	public Iterator getAnnotationIterator ()
	{
		return new ArrayList (fAnnotations.keySet ()).iterator ();
	}

	public Position getPosition (Annotation annotation)
	{
		return (Position) fAnnotations.get (annotation);
	}

	protected void fireModelChanged (AnnotationModelEvent event)
	{
		// Copied first so that a listener may add or remove listeners during notification without
		// disturbing this loop.
		Object[] listeners = fListeners.toArray ();
		for (int i = 0; i < listeners.length; i++)
		{
			if (listeners[i] instanceof IAnnotationModelListenerExtension)
				((IAnnotationModelListenerExtension) listeners[i]).modelChanged (event);
			else
				((IAnnotationModelListener) listeners[i]).modelChanged (this);
		}
	}
}
