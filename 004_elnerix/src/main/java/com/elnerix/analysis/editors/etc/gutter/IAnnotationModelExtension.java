package com.elnerix.analysis.editors.etc.gutter;

/**
 * An annotation model that holds other annotation models under keys.
 */
public interface IAnnotationModelExtension
{
	IAnnotationModel getAnnotationModel (Object key);
}
