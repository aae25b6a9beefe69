/*
 * Looks up display strings in a resource bundle loaded once at class initialization, optionally
 * filling MessageFormat placeholders.
 */
package com.elnerix.core.ide.license.preferences;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.license.preferences.messages"; //$NON-NLS-1$
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	public static String getString(String key, Object[] args) 
	{
		try 
		{
			String value = RESOURCE_BUNDLE.getString(key);
			MessageFormat mf = new MessageFormat(value);
			// With null args the raw text is returned unformatted, so {0} stays literal. A missing
			// key yields it wrapped in exclamation marks, as in !LicensePreferencePage_1!.
			if (args == null) {
				return value;
			} else {
				return mf.format(args);
			}
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
	private Messages() 
	{
	}
}
