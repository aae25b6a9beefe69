package com.elnerix.core.ide.dropSupport;

import org.eclipse.swt.graphics.Image;

/**
 * A contributed drop handler as the user sees it when several handlers take a file.
 */
public interface Handler {

	String getId();

	String getName();

	/**
	 * @return the handler's icon, or null
	 */
	Image getIcon();
}
