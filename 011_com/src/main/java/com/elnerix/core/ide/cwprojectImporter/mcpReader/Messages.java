/*
 * Holds this package's localized message strings as static fields, filled once when the class
 * loads.
 */
package com.elnerix.core.ide.cwprojectImporter.mcpReader;

import org.eclipse.osgi.util.NLS;

/**
 * The messages of this package (messages.properties beside it).
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.cwprojectImporter.mcpReader.messages"; //$NON-NLS-1$

	public static String ProjectLoader_9;
	public static String ProjectLoader_10;
	public static String ProjectLoader_listParamError;
	public static String ProjectLoader_tooNew;
	public static String ProjectLoader_tooOld;

	static {
		// NLS matches each public static String field to the bundle key of the same name.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
