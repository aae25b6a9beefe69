package com.elnerix.analysis.editors.etc.gutter;

/**
 * Extension interface for gutters, providing access to the hover, the
 * annotation model and gutter listeners.
 */
public interface IGutterInfoExtension
{
	/**
	 * Returns the annotation hover which is used to control the
	 * gutter hovering behavior.
	 *
	 * @return the annotation hover used to control this gutter's hover behavior
	 */
	IAnnotationHover getHover();
	
	/**
	 * Returns the annotation model related to this gutter.
	 *
	 * @return the current annotation model
	 */
	IAnnotationModel getModel();
	 	
	/**
	 * Adds an <code>IGutterListener</code> to the gutter.
	 *
	 * @param listener the listener to be added to this viewer's list of listeners
	 */
	void addGutterListener(IGutterListener listener);

	/**
	 * Removes a previously registered <code>IGutterListener</code> from the gutter.
	 *
	 * @param listener the listener to be removed from this viewer's list of listeners
	 */
	void removeGutterListener(IGutterListener listener);
}
