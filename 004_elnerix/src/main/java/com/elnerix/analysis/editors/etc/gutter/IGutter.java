package com.elnerix.analysis.editors.etc.gutter;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The IGutter interface represents a vertical column in a source viewer that is
 * displayed next to the left or right side of the text area.
 * The user interface represented by an <code>IGutter</code> implementation can
 * span multiple lines. This interface is designed to show user interface
 * elements that relate to text lines such as line numbers or breakpoint
 * indicators. 
 * <p>
 * This interface extends the <code>IGutterInfo</code> interface.
 * </p>
 * <p>
 * Clients may implement this interface.
 * </p>
 */
public interface IGutter extends IGutterInfo
{

	/**
	 * Sets the annotation model to be based for this gutter.
	 *
	 * @param model the annotation model for this gutter, or <code>null</code> for none
	 */
	void setModel(IAnnotationModel model);

	/**
	 * Returns the annotation model of this gutter.
	 *
	 * @return the annotation model of this gutter, or <code>null</code> if there is none
	 */
	IAnnotationModel getModel ();

	/**
	 * Causes the gutter to update itself from the model.
	 */
	void update ();

	/**
	 * Creates the SWT control for this gutter with the given parent composite.
	 *
	 * @param parent the parent for the gutter
	 * @param updateComputing the table viewer the gutter is attached to
	 * @return the created control
	 */
	Control createControl (Composite parent, TableViewer updateComputing);
}
