/*
 * Holds the texts of the install actions: when the class loads, NLS fills each public static
 * String field from the key of the same name in this package's messages bundle.
 */
package com.elnerix.updater.customactions;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the install actions (messages.properties beside it).
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.elnerix.updater.customactions.messages"; //$NON-NLS-1$

	public static String ElnerixInstall_CopyLockedFileFailure;
	public static String ElnerixInstall_CreateDestFileFailure;
	public static String ElnerixInstall_CreateLockedFilesFolderFailure;
	public static String ElnerixInstall_InvalidFilePath;
	public static String Error_list_children_0;
	public static String artifact_not_available;
	public static String backup_file_failed;
	public static String merge_failed;
	public static String param_not_set;
	public static String unzipping;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Never instantiated; the fields are used statically.
	 */
	private Messages() {
	}
}
