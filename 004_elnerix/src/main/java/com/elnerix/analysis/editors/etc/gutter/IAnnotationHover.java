package com.elnerix.analysis.editors.etc.gutter;

/**
 * The hover of a gutter.
 */
public interface IAnnotationHover
{
}
