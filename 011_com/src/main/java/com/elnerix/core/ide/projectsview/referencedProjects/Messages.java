/*
 * Fills its static fields with the referenced projects' texts when the class loads; each field
 * name is a key of the bundle.
 */
package com.elnerix.core.ide.projectsview.referencedProjects;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the referenced projects (messages.properties beside it).
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.projectsview.referencedProjects.messages"; //$NON-NLS-1$

	public static String ContentProvider_0;
	public static String ContentProvider_1;
	public static String EditAction_0;
	public static String ImportOpenAction_0;
	public static String ImportOpenAction_1;

	static {
		// Runs once; a field without a key gets a placeholder text from NLS.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
