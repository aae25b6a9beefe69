/*
 * Resolves strings from the builtin package's bundle, loaded once at class initialization;
 * non-null arguments are substituted through MessageFormat.
 */
package com.elnerix.core.ide.dropSupport.builtin;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.dropSupport.builtin.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key, Object[] params) {
		try {
			String pattern = RESOURCE_BUNDLE.getString(key);
			if (params == null) {
				return pattern;
			} else {
				return new MessageFormat(pattern).format(params);
			}

		} catch (MissingResourceException e) {
			// Missing keys return "!key!" instead of throwing.
			return '!' + key + '!';
		}
	}
}
