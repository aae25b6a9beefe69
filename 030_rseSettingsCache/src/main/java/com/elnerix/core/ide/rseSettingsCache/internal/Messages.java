/*
 * Holds localized UI texts in static fields that NLS.initializeMessages fills once, when the class
 * loads, from the properties bundle named by BUNDLE_NAME. Callers read the fields directly, and
 * some pass them through NLS.bind to insert values such as project and host names.
 */
package com.elnerix.core.ide.rseSettingsCache.internal;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * NLS resolves this base name to a properties file found through the class loader, trying
	 * locale-specific variants first.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.rseSettingsCache.internal.messages"; //$NON-NLS-1$

	/**
	 * Each field name must match a key in the bundle; a key missing from the bundle leaves a
	 * "missing message" text in that field instead of null.
	 */
	public static String CreateNewHostDialog_HostMissing;
	public static String CreateNewHostDialog_2;
	public static String CreateNewHostDialog_3;
	public static String HostAbstract_Note;
	public static String HostAbstract_Address;
	public static String HostAbstract_User;
	public static String HostAbstract_Name;
	public static String HostAbstract_Type;
	public static String HostAbstract_Description;
	public static String HostAbstract_Encoding;
	public static String HostAbstract_Promptable;
	public static String HostAbstract_Copy;
	public static String MergeHostsDialog_HostChanged;
	/**
	 * The merge dialog binds two arguments to this text: {0} is the project name and {1} is the
	 * existing host's alias.
	 */
	public static String MergeHostsDialog_2;
	public static String MergeHostsDialog_Question;
	public static String MergeHostsDialog_Update;
	public static String MergeHostsDialog_Discard;
	public static String MergeHostsDialog_CreateNewHost;
	public static String MergeHostsDialog_Cancel;
	public static String MergeHostsDialog_SettingName;
	public static String MergeHostsDialog_SettingDescription;
	public static String MergeHostsDialog_ProjectValue;
	public static String MergeHostsDialog_CurrentValue;
	public static String MergeHostsDialog_RSESystemSettingComparison;
	public static String MergePreferencePage_1;
	public static String MergePreferencePage_2;
	public static String MergePreferencePage_3;
	public static String MergePreferencePage_4;
	public static String MergePreferencePage_5;
	public static String MergePreferencePage_6;
	public static String MergePreferencePage_7;
	public static String MergePreferencePage_8;
	public static String MergePreferencePage_9;
	public static String MergePreferencePage_10;
	public static String MergePreferencePage_configureSettings;
	public static String UpdateScheduler_ProgressName;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor stops instantiation, since all access goes through the static
	 * fields.
	 */
	private Messages() {
	}
}
