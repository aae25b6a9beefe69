/* Stand-in for Eclipse CDT (org.eclipse.cdt.launch): only the members this project calls. */
package org.eclipse.cdt.launch.internal.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** The texts of the C launch tabs, by key. */
public class LaunchMessages {
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("org.eclipse.cdt.launch.internal.ui.LaunchMessages"); //$NON-NLS-1$

	public static String getString(String key) {
		try {
			return BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
