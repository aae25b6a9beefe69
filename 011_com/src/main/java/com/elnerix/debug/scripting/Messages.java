/*
 * Looks up the scripting API's texts in a bundle loaded once with the class.
 */
package com.elnerix.debug.scripting;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of the scripting API (messages.properties beside this class).
 */
public class Messages {
	private static final String BUNDLE_NAME = "com.elnerix.debug.scripting.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		}
		catch (MissingResourceException e) {
			// A missing key "x" yields "!x!" instead of an exception.
			return '!' + key + '!';
		}
	}
}
