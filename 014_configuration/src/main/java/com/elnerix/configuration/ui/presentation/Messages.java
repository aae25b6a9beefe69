/*
 * Looks up localized strings by key in a resource bundle named after this package.
 */
package com.elnerix.configuration.ui.presentation;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

	/**
	 * For this package the name becomes com.elnerix.configuration.ui.presentation.messages.
	 */
	private static final String BUNDLE_NAME = Messages.class.getPackage().getName() + ".messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key comes back wrapped in exclamation marks, so "title" gives "!title!".
			return '!' + key + '!';
		}
	}

}
