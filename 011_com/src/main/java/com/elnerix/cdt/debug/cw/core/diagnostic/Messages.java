/*
 * Holds the localized strings for the diagnostic provider, loaded once when the class initializes.
 */
package com.elnerix.cdt.debug.cw.core.diagnostic;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Names a messages properties file in this package; each key in it is matched to a public
	 * static field of the same name below.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.cdt.debug.cw.core.diagnostic.messages"; //$NON-NLS-1$
	public static String BlackBoxInfoProvider_Content;
	public static String BlackBoxInfoProvider_Description;
	public static String BlackBoxInfoProvider_Name;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
