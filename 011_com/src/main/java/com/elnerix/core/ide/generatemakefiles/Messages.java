/*
 * Looks up user-facing text in the messages resource bundle and fills its {n} placeholders with
 * MessageFormat.
 */
package com.elnerix.core.ide.generatemakefiles;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.generatemakefiles.messages"; //$NON-NLS-1$
	
	private static final ResourceBundle RESOURCE_BUNDLE =
		ResourceBundle.getBundle(BUNDLE_NAME);

	public static String getString(String key, Object[] params) {
		try {
			String value = RESOURCE_BUNDLE.getString(key);
			MessageFormat format = new MessageFormat(value);
			return params != null ? format.format(params) : value;
		} catch (MissingResourceException e) {
			// A missing key yields the key between exclamation marks, such as !Command.Success!,
			// instead of throwing.
			return '!' + key + '!';
		}
	}

	private Messages() {
	}
}
