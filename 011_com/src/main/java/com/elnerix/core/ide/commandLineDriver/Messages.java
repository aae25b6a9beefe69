/*
 * Looks up user-facing strings in the messages resource bundle, which is loaded once when the
 * class initializes; a missing key returns the key between exclamation marks, such as
 * "!Usage.Tab!", instead of throwing.
 */
package com.elnerix.core.ide.commandLineDriver;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.commandLineDriver.messages";
	private static final ResourceBundle RESOURCE_BUNDLE = 
		ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) 
	{
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
