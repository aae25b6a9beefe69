package com.elnerix.core.ide.preprocessor;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.preprocessor.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/** The message with the arguments put in; with null arguments, the message as stored. */
	public static String getString(String key, Object[] args) {
		try {
			String s = RESOURCE_BUNDLE.getString(key);
			return args == null ? s : MessageFormat.format(s, args);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
