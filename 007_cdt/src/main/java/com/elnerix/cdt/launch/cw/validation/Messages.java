/*
 * Holds localized message strings for launch configuration validation, loaded from a properties
 * bundle when the class initializes.
 */
package com.elnerix.cdt.launch.cw.validation;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    
	/**
	 * NLS fills each public static String from the bundle key with exactly its field name, so
	 * renaming a field needs its key renamed too.
	 */
	public static String LaunchConfigValidator_Create_Marker;
    public static String LaunchConfigValidator_Delete_Marker;
    public static String LaunchConfigValidator_Fix_Configuration;
    public static String ProjectLaunchConfigValidator_Name;
    public static String ProjectLaunchConfigProblem_Message;
    public static String ProjectLaunchConfigFix_Message;
	
	private static final String BUNDLE_NAME = "com.elnerix.cdt.launch.cw.validation.messages"; //$NON-NLS-1$
	
	static {
            // initialize resource bundle
            NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor blocks instances, so the strings are read only through the static
	 * fields.
	 */
	private Messages() {}
}
