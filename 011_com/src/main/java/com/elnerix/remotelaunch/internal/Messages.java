/*
 * Looks up strings by key in the internal messages resource bundle, which is loaded once when the
 * class initializes.
 */
package com.elnerix.remotelaunch.internal;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.elnerix.remotelaunch.internal.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key returns the key between exclamation marks instead of throwing, so "x"
			// gives "!x!".
			return '!' + key + '!';
		}
	}
}
