package com.elnerix.analysis.editors.etc.gutter;

import org.eclipse.swt.graphics.Font;

/**
 * Extension interface for classes that implement
 * <code>IGutter</code> or <code>IGutterColumn</code>.
 * 
 */
public interface IGutterExtension
{
	/**
	 * Sets the font of this gutter.
	 *
	 * @param font the new font for this gutter
	 */
    void setFont (Font font);

	/**
	 * Sets the location of the last mouse button activity in the gutter.
	 *
	 * @param x x coordinate of the last mouse button pressed in the gutter
	 * @param y y coordinate of the last mouse button pressed in the gutter
	 */
	void setLocationOfLastMouseButtonActivity(int x, int y);	
}
