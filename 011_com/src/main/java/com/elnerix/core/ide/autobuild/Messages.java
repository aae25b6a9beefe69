package com.elnerix.core.ide.autobuild;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.autobuild.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * Retrieve a message string from the resource bundle
	 * 
	 * @param key the key for the bundle message
	 * @param arguments an array of values to substitute into the bundle message
	 * @return a message string
	 */
	public static String getString(String key, Object[] arguments) {
		// With null arguments the raw pattern is returned, with no MessageFormat quoting or
		// substitution. The formatter is still built first, so a malformed pattern throws either
		// way.
		String pattern;
		try {
			pattern = RESOURCE_BUNDLE.getString(key);
			MessageFormat formatter = new MessageFormat(pattern);
			if (arguments == null)
				return pattern;
			else
				return formatter.format(arguments);
		} catch (MissingResourceException e) {
			// A missing key gives "!key!", so the gap shows in the output and nothing is thrown.
			char exclamationPointCharacter;
			exclamationPointCharacter = '!';
			return exclamationPointCharacter + key + exclamationPointCharacter;
		}
	}
}
