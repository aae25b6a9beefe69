package com.elnerix.analysis.editors.etc.gutter;

import org.eclipse.swt.widgets.Menu;

/**
 * A IGutterListener is informed of IGutter
 * specific changes as a reaction to user interaction.
 * 
 * A IGutterListener is registered 
 * with a <code>IGutterInfoExtension</code>.
 *
 * */
public interface IGutterListener {

	/**
	 * Called by the gutter whenever the user selects one of the lines in the gutter.
     *
	 * @param event the event object
	 */
	void annotationSelected (GutterEvent event);

	/**
	 * Called by the gutter whenever the user hits the "Default"-key over one of the lines in the gutter.
	 * The user hits the "Default" key when double clicking on a gutter line by default.
	 *
	 * @param event the event object
	 */
	void annotationDefaultSelected (GutterEvent event);

	/**
	 * Called by the gutter before the context menu for one of the lines in the gutter is shown.
	 *
	 * @param event the event object
	 * @param menu the context menu about to be displayed
	 */
	void annotationContextMenuAboutToShow (GutterEvent event, Menu menu);
}
