/*
 * Resolves localized strings from the package's messages resource bundle. A missing key never
 * throws here; it comes back wrapped in exclamation marks, so "Foo" yields "!Foo!" and the missing
 * entry shows up in the UI.
 */
package com.elnerix.core.ide.diagnosticinfo.core;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.diagnosticinfo.core.messages"; //$NON-NLS-1$

	/**
	 * Loaded once during class initialization; if the bundle is absent, the class itself fails to
	 * load.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

	/**
	 * With null arguments the pattern comes back untouched. Otherwise MessageFormat fills
	 * placeholders such as {0} from the array. The formatter is built before the null check, so a
	 * malformed pattern throws IllegalArgumentException in both cases.
	 */
	public static String getString(String key, final Object[] arguments) {
		try {
			final String outputFormat = RESOURCE_BUNDLE.getString(key);
			final MessageFormat formatter = new MessageFormat(outputFormat);
			if (arguments == null) {
				return outputFormat;
			}
			return formatter.format(arguments);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

	/**
	 * Passes the single parameter as {0}.
	 */
	public static String getString(String key, String param) {
		return getString(key, new Object[] { param });
	}
}
