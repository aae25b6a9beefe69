/*
 * Looks up localized strings in a resource bundle that is loaded once, when the class initializes.
 */
package com.elnerix.configuration.internal.provider;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.elnerix.configuration.internal.provider.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key is returned marked instead of throwing, so key X gives !X!.
			return '!' + key + '!';
		}
	}
}
