/*
 * Supplies localized text from one properties bundle in two ways: lookup by key through getString,
 * and public static fields that NLS fills when the class loads.
 */
package com.elnerix.core.ide.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages {

	private static final String BUNDLE_NAME = "com.elnerix.core.ide.util.messages"; //$NON-NLS-1$

	/**
	 * Loaded during class initialization; a missing bundle makes class loading fail.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key comes back marked instead of throwing, so "foo" gives "!foo!".
			return '!' + key + '!';
		}
	}
	
	/**
	 * Each field name must match a key in the bundle for NLS to fill it.
	 */
	public static String WorkspaceUtil_ErrorOccured;
	public static String WorkspaceUtil_beginTask;
	public static String ProjectNamePage_title;
	public static String ProjectNamePage_Description;
	public static String ProjectNamePage_label;
	public static String ProjectNamePage_error;
	public static String ProjectLocationPage_error;

	static {
		// initialize resource bundles
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
