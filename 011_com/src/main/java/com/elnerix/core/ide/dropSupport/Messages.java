/*
 * Looks up user-visible strings in this package's resource bundle, which is loaded once when the
 * class initializes, and fills MessageFormat placeholders such as {0} from the given arguments.
 */
package com.elnerix.core.ide.dropSupport;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.dropSupport.messages"; //$NON-NLS-1$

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
			// A missing key comes back wrapped in exclamation marks, e.g.
			// "!PreferencePage.Reset!", so the gap shows in the UI rather than throwing.
			return '!' + key + '!';
		}
	}
}
