/*
 * At class load, fills the three error texts from the messages properties file in this package,
 * each field by the key of its name.
 */
package com.elnerix.sa.scripting;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the analysis scripting API's errors.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.elnerix.sa.scripting.messages"; //$NON-NLS-1$

	public static String Scripting_Error_InvalidConfigPath;
	public static String Scripting_Error_InvalidLaunchConfig;
	public static String Scripting_Error_InvalidProjectPath;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
