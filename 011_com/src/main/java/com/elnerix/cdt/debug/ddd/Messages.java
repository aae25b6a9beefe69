/*
 * Holds localized error text for native library loading, filled from the messages resource bundle
 * when the class initializes.
 */
package com.elnerix.cdt.debug.ddd;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.elnerix.cdt.debug.ddd.messages"; //$NON-NLS-1$

	public static String DebugDatabase_ErrLoadingNativeLibrary;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
