/*
 * Looks up localized strings in the "messages" resource bundle and fills their placeholders with
 * MessageFormat.
 */
package com.elnerix.core.ide.disassembler;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.disassembler.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	public static String getString(String key, Object[] replaceWith) {
		try {
			String nlsString = RESOURCE_BUNDLE.getString(key);
			MessageFormat format = new MessageFormat(nlsString);
			// With null arguments the raw text is returned, so its placeholders stay unexpanded.
			if (replaceWith == null)
				return nlsString;
			else
				return format.format(replaceWith);
		} catch (MissingResourceException e) {
			// A missing key yields the key between '!' marks, e.g. "!foo!", instead of an
			// exception.
			return '!' + key + '!';
		}
	}

	private Messages() {
	}
}
