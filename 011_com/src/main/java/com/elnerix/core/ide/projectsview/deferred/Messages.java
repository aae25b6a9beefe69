/*
 * Loads localized strings for the deferred-loading content manager from this package's messages
 * bundle; NLS fills each public static field from the key of the same name.
 */
package com.elnerix.core.ide.projectsview.deferred;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.projectsview.deferred.messages"; //$NON-NLS-1$
	public static String DeferredLoadingContentManager_0;
	public static String DeferredLoadingContentManager_1;
	public static String DeferredLoadingContentManager_2;
	private Messages() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
