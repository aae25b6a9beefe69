/*
 * Looks up localised strings by key in the messages resource bundle and fills in arguments with
 * MessageFormat.
 */
package com.elnerix.core.ide.newprojectwizard;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.newprojectwizard.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key, Object[] args) {
		try {
			String msgformat = RESOURCE_BUNDLE.getString(key);
			MessageFormat m = new MessageFormat(msgformat);
			// With null args the pattern is returned raw, so its placeholders stay intact for
			// callers that format it themselves, as ProjectNamePage does with String.format.
			if (args == null)
				return msgformat;
			return m.format(args);
		} catch (MissingResourceException e) {
			// A missing key yields the key between exclamation marks, e.g. "x" gives "!x!",
			// instead of throwing.
			return '!' + key + '!';
		}

	}
}
