package com.elnerix.sa.ui.traceviewer.eventtable;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of the trace event table's actions, from messages.properties beside this class.
 */
public class Messages {

	private static final String BUNDLE_NAME = "com.elnerix.sa.ui.traceviewer.eventtable.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * @return the text of the key, or !key! when it is missing
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
