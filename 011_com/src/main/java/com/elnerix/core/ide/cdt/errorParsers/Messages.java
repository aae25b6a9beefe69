package com.elnerix.core.ide.cdt.errorParsers;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Class to provide externalized strings.
 */
public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.cdt.errorParsers.messages"; //$NON-NLS-1$

	/**
	 * If the bundle is missing, class initialization fails.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * Return string from properties file according to the specified key.
	 * 
	 * @param key
	 * @param parameters
	 * @return string from properties file according to the specified key.
	 */
	public static String getString(String key, Object[] parameters) {
		try {
			String format = RESOURCE_BUNDLE.getString(key);
			// The format is parsed even when parameters is null, so an invalid MessageFormat
			// pattern throws IllegalArgumentException.
			MessageFormat messageFormat = new MessageFormat(format);
			if(parameters == null) {
				// With null parameters the raw text is returned without MessageFormat quote
				// processing. The regular expressions are loaded this way.
				return format;
			}
			return messageFormat.format(parameters);
		} catch (MissingResourceException e) {
			// A missing key yields "!key!" instead of an exception.
			return '!' + key + '!';
		}
	}

	private Messages()
	{
	}
}
