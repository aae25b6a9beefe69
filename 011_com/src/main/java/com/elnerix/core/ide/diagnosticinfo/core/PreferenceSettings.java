/*
 * Declares the plugin's preference keys and defaults and reads and writes them through static
 * accessors on the plugin's preference store. It also holds the age test that decides which crash
 * logs are shown. The store is fetched when the class initializes, so the plugin instance must
 * already exist before any member here is first used.
 */
package com.elnerix.core.ide.diagnosticinfo.core;

import java.io.File;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class PreferenceSettings extends AbstractPreferenceInitializer {

	static IPreferenceStore store = DiagnosticInfoCorePlugin.getDefault()
			.getPreferenceStore();

	public static String ID = "c.f.prefsettings"; //$NON-NLS-1$

	public static String SHOW_DI_INFO_TIME_FRAME = "showDITimeFrame"; //$NON-NLS-1$
	public static String PRIVACY_LEVEL = "privacyLevel"; //$NON-NLS-1$
	public static String CONTACT_NAME = "contactName"; //$NON-NLS-1$
	public static String CONTACT_EMAIL = "contactEmail"; //$NON-NLS-1$
	public static String CONTENT_FILTERS = "contentFilters"; //$NON-NLS-1$

	public static int DEFAULT_TIMEFRAME = 3;

	/**
	 * Sets only the time frame (3 days) and privacy level (2). Contact name, contact email and
	 * content filters fall back to the store's built-in defaults.
	 */
	public void initializeDefaultPreferences() {
		store.setDefault(SHOW_DI_INFO_TIME_FRAME, DEFAULT_TIMEFRAME);
		store.setDefault(PRIVACY_LEVEL, 2);
	}

	public static int getPreferenceTimeFrame() {
		return store.getInt(SHOW_DI_INFO_TIME_FRAME);
	}

	public static int getPreferencePrivacyLevel() {
		return store.getInt(PRIVACY_LEVEL);
	}

	public static String getPreferenceContactName() {
		return store.getString(CONTACT_NAME);
	}

	public static String getPreferenceContactEmail() {
		return store.getString(CONTACT_EMAIL);
	}

	public static void setPreferenceTimeFrame(int value) {
		store.setValue(SHOW_DI_INFO_TIME_FRAME, value);
	}

	public static void setPreferencePrivacyLevel(int value) {
		store.setValue(PRIVACY_LEVEL, value);

	}

	public static void setPreferenceContactName(String value) {
		store.setValue(CONTACT_NAME, value);

	}

	public static void setPreferenceContactEmail(String value) {
		store.setValue(CONTACT_EMAIL, value);
	}

	/**
	 * True when the file was modified less than the time frame, in days, before now. Values below
	 * 1 fall back to 3 days. Example: 3 days is 259,200,000 ms, so a file modified two days ago
	 * passes and one modified four days ago does not.
	 */
	public static boolean isWithinTimeFrame(File file) {
		int timeFrame = PreferenceSettings.getPreferenceTimeFrame();
		if (timeFrame < 1) {
			timeFrame = PreferenceSettings.DEFAULT_TIMEFRAME;
		}
		// A file with a future timestamp gives a negative age and therefore always passes.
		long time = System.currentTimeMillis() - file.lastModified();
		// timeFrame * 86400 is computed in int, and only the final multiplication by 1000L happens
		// in long. So 30 days gives 2,592,000,000 ms, which is beyond the int range.
		long timeFrameMillis = timeFrame * 24 * 60 * 60 * 1000L;
		if (time < timeFrameMillis) {
			return true;
		}
		return false;
	}
}
