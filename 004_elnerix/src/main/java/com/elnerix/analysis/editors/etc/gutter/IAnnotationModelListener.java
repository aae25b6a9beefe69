package com.elnerix.analysis.editors.etc.gutter;

/**
 * Informed when annotations are added to or removed from an annotation model.
 */
public interface IAnnotationModelListener
{
	void modelChanged (IAnnotationModel model);
}
