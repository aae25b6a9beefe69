/*
 * Reads localized strings from the plugin's messages bundle and fills their placeholders using
 * MessageFormat.
 */
package com.elnerix.core.ide.wizard.ui;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.wizard.ui.messages";//$NON-NLS-1$
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	/**
	 * A null argument array returns the pattern unformatted; a missing key returns "!key!".
	 */
	public static String getString(String key, Object arguments[]) {
		try {
			String resourceString = RESOURCE_BUNDLE.getString(key);
			MessageFormat formatter = new MessageFormat(resourceString);
			if (arguments == null) {
				return resourceString;
			}
			return formatter.format(arguments);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

	private Messages() {
	}
}
