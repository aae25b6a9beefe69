package com.elnerix.analysis.editors.etc.gutter;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The IGutterColumn interface represents a vertical column in a gutter of a 
 * source viewer.  The user interface represented by an <code>IGutterColumn</code>
 * implementation can span multiple lines. This interface is designed to show
 * user interface elements that relate to text lines such as line numbers or 
 * breakpoint indicators.
 * <p>
 * Clients may implement this interface. 
 * </p>
 * 
 */
public interface IGutterColumn
{
	/**
	 * Sets the annotation model to be based for this gutter.
	 *
	 * @param model the annotation model for this gutter, or <code>null</code> for none
	 */
	void setModel(IAnnotationModel model);

	/**
	 * Causes the gutter to redraw itself.
	 */
	void redraw();

	/**
	 * Creates the SWT control for this gutter column with the given parent composite.
	 *
	 * @param gutter the parent gutter this IGutterColumn will be part of
	 * @param parent the parent for the gutter
	 * @return the created control
	 */
	Control createControl(CompositeGutter gutter, Composite parent);

	/**
	 * Returns this gutter's control, which is a widget expected to represent the
	 * gutter, for example, by drawing something for all the lines it spans.
	 *
	 * @return the SWT control
	 */
	Control getControl();

	/**
	 * Returns the width of this gutter.
	 *
	 * @return the width of this gutter
	 */
	int getWidth();

	/**
	 * Sets the font of this gutter.
	 *
	 * @param font the new font for this gutter
	 */
	void setFont(Font font);
}
