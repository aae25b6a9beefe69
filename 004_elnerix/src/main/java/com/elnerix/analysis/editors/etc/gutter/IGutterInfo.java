package com.elnerix.analysis.editors.etc.gutter;

import org.eclipse.swt.widgets.Control;

/**
 * The IGutterInfo interface represents a vertical column in a source viewer that is
 * displayed next to the left or right side of the text area.
 * The user interface represented by an <code>IGutterInfo</code> implementation can
 * span multiple lines. This interface is designed to show user interface
 * elements that relate to text lines such as line numbers or breakpoint
 * indicators.
 * <p>
 * This interface provides just a common minimum; <code>IGutter</code> extends it.
 * </p>
 * <p>
 * Clients may not implement this interface.
 * </p>
 * 
 */
public interface IGutterInfo
{
	/**
	 * Returns this gutter's control, which is a widget expected to represent the
	 * gutter, for example, by drawing something for all the lines it spans.
	 *
	 * @return the SWT control
	 */
	Control getControl ();

	/**
	 * Returns the line of the last mouse button activity of this gutter.
	 *
	 * @return the line of last mouse button activity or -1 if no such activity has occurred
	 */
	int getLineOfLastMouseButtonActivity ();

	/**
	 * Translates a gutter line into a document line.
	 *
	 * @param line the line in the gutter's coordinates
	 * @return the corresponding document line
	 */
	int toDocumentLineNumber (int line);

    /**
	 * Returns the width of this gutter.
	 *
	 * @return the width of this gutter
	 */
	int getWidth();
}
