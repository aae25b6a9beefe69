package com.elnerix.analysis.editors.etc.gutter;

/**
 * A model listener that receives the details of each change.
 */
public interface IAnnotationModelListenerExtension
{
	void modelChanged (AnnotationModelEvent event);
}
