/*
 * Resolves message keys from the flexlm messages bundle, which is loaded once, and formats them
 * with MessageFormat.
 */
package com.elnerix.core.ide.license.flexlm;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.elnerix.core.ide.license.flexlm.messages"; //$NON-NLS-1$
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	public static String getString(String key, Object[] params) {
		try {
			String template = RESOURCE_BUNDLE.getString(key);
			MessageFormat formatter = new MessageFormat(template);
			// With null params the template is returned unformatted, so quotes and {0}
			// placeholders are left as they are.
			if (params == null)
				return template;
			return formatter.format(params);
		} catch (MissingResourceException e) {
			// A missing key returns the key between exclamation marks, so Foo becomes !Foo!.
			return '!' + key + '!';
		}
	}
	

	private Messages() {
	}
}
