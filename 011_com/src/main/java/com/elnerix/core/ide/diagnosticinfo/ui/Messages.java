package com.elnerix.core.ide.diagnosticinfo.ui;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.diagnosticinfo.ui.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * Returns the string corresponding to the given resource string corresponding key,
	 * in the client locale
	 * @param key the key for the wanted entry (in the properties file)
	 * @return the string corresponding to the given resource string corresponding key,
	 * in the client locale
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key yields "!key!" instead of throwing, so untranslated text stays visible
			// in the UI.
			return '!' + key + '!';
		}
	}
	
	/**
	 * Returns a formated message corresponding with the given resource string corresponding key,
	 * and the given arguments
	 * @param key the key corresponding with the string
	 * @param args the elements to be added
	 * @return a formated message corresponding with the given resource string corresponding key,
	 * and the given arguments
	 */
	public static String getString(String key, Object [] args) {
		try {

			String pattern = RESOURCE_BUNDLE.getString(key);

			// The pattern is parsed before the null check, so a malformed pattern throws
			// IllegalArgumentException even when args is null. That exception is not caught.
			MessageFormat messageFormat = new MessageFormat(pattern);

			if (args == null) {
				// With null args the raw pattern is returned, so quote escapes and {n}
				// placeholders stay literal.
				return pattern;
			}

			return messageFormat.format(args);

		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

	/**
	 * Returns a formated message corresponding with the given resource string corresponding key,
	 * and the given argument
	 * @param key the key corresponding with the string
	 * @param arg the element to be added
	 * @return a formated message corresponding with the given resource string corresponding key,
	 * and the given argument
	 */
	public static String getString(String key, String arg) {
		// The single argument fills {0} of the pattern.
		return getString(key, new Object[]{arg});
	}
}
