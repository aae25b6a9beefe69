/*
 * Returns localized texts from the messages resource bundle, which is loaded once when the class
 * initializes, and fills in placeholders with MessageFormat when arguments are given.
 */
package com.elnerix.core.ide.license;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.license.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * Get the string associated with key.
	 * 
	 * @param key
	 * @return <code>String</code>
	 */
	public static String getString(String key, Object[] args) {
		try {						
			String expression = RESOURCE_BUNDLE.getString(key);
			MessageFormat formatter= new MessageFormat(expression);
			// With null arguments the pattern comes back unformatted, so quotes and braces in it
			// stay as written; an array, even an empty one, makes MessageFormat process them.
			if (args == null)  {
				return expression;
			} else {
				return formatter.format(args);
			}
		} catch (MissingResourceException e) {
			// A missing key yields the key between exclamation marks, so Foo becomes !Foo!,
			// instead of an exception.
			return '!' + key + '!';
		}
	}
}
