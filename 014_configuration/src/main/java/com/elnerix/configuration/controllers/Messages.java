/*
 * Reads the package's texts by key from a resource bundle that is loaded once, when the class is
 * initialised.
 */
package com.elnerix.configuration.controllers;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of the package, from its messages.properties.
 */
public class Messages {
	private static final String BUNDLE_NAME = "com.elnerix.configuration.controllers.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key such as "X.0" comes back as "!X.0!", so an absent text shows up on
			// screen instead of throwing.
			return '!' + key + '!';
		}
	}
}
