package com.elnerix.core.ide.projectsview.views;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts and icon paths of the Projects view (CViewMessages.properties beside it).
 */
public class CViewMessages {

	private static final String RESOURCE_BUNDLE = "com.elnerix.core.ide.projectsview.views.CViewMessages"; //$NON-NLS-1$

	private static ResourceBundle fgResourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);

	private CViewMessages() {
	}

	/**
	 * A missing key gives the key between '!' marks.
	 */
	public static String getString(String key) {
		try {
			return fgResourceBundle.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
