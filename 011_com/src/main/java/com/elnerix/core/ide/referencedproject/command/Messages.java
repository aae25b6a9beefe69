package com.elnerix.core.ide.referencedproject.command;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.referencedproject.command.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * Returns the message bundle string for the given key with the formatting
	 * arguments injected.
	 * 
	 * @param key
	 *            the key
	 * @param args
	 *            the formatting arguments, or null for the raw string
	 * 
	 * @return the message
	 */
	public static String getString(String key, Object[] args) {
		// A missing key comes back as the key between exclamation marks instead of throwing.
		try {
			String string = RESOURCE_BUNDLE.getString(key);
			MessageFormat formatter = new MessageFormat(string);
			if (args == null) {
				// With null args the bundle pattern is returned unformatted, so its quotes and
				// braces appear as written.
				return string;
			} else {
				return formatter.format(args);
			}
		} catch (MissingResourceException ex) {
			return '!' + key + '!';
		}
	}

}
