/*
 * Looks up user-visible strings in the messages resource bundle, which is loaded once when the
 * class initialises. A missing key does not throw; it comes back wrapped in exclamation marks, so
 * "foo" becomes "!foo!".
 */
package com.elnerix.core.ide.cdt.toolchain;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * An externalized messages "table"
 *
 */
public class Messages
{

	private static final String BUNDLE_NAME = "com.elnerix.core.ide.cdt.toolchain.messages";//$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages()
	{
	}

	public static String getString(String key)
	{
		try {
			return RESOURCE_BUNDLE.getString(key);
		}
		catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

	public static String getString(String key, Object[] args)
	{
		try {
			final String bundle = RESOURCE_BUNDLE.getString(key);
			MessageFormat messageFormat = new MessageFormat(bundle);
			// With null args the pattern is returned as stored, without MessageFormat processing
			// of quotes or placeholders. The pattern is still parsed first, though.
			return args == null ? bundle : messageFormat.format(args);						
		}
		catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
	
	public static String getString(String key, String arg)
	{
		// The single argument fills placeholder {0}.
		return getString(key, new Object[] {arg});
	}
}
