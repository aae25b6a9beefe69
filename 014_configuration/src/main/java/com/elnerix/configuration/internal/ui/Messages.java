/*
 * Looks up UI strings by key in the messages resource bundle, which is loaded once; a missing key
 * returns the key wrapped in exclamation marks, e.g. "!Foo.1!", instead of throwing.
 */
package com.elnerix.configuration.internal.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.elnerix.configuration.internal.ui.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
