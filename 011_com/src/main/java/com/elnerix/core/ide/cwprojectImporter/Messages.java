/*
 * Exposes localized importer and wizard strings as static fields that the platform's NLS class
 * fills once, when the class first loads; callers read the fields directly.
 */
package com.elnerix.core.ide.cwprojectImporter;

import org.eclipse.osgi.util.NLS;

/**
 * The messages of this package (messages.properties beside it).
 */
public class Messages extends NLS {
	/**
	 * Bundle base name without locale suffix or extension; NLS derives the property file names
	 * from it.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.cwprojectImporter.messages"; //$NON-NLS-1$

	/**
	 * Each field name must equal a key in the bundle, because NLS matches them by name through
	 * reflection.
	 */
	public static String Importer_ConfiguringProject;
	public static String Importer_ConfiguringProjectSettings;
	public static String Importer_CreatingBuildConfiguration;
	public static String Importer_CreatingCProject;
	public static String Importer_CreatingCProjectDescription;
	public static String Importer_CreatingDescription;
	public static String Importer_CreatingManagedProject;
	public static String Importer_CreatingProjectFileStructure;
	public static String Importer_SavingBuildConfiguration;
	public static String Importer_importer_creationTitle;
	public static String Importer_importingProject;
	public static String ProjectImporterHandler_setImporterMessage;
	public static String ProjectImporterHandler_setImporterTitle;
	public static String ProjectImporter_CantImportFile;
	public static String ProjectImporter_CouldNotCreateLaunchConfigurationName;
	public static String ProjectImporter_CouldNotGetLaunchConfigurationType;
	public static String ProjectImporter_CountNotCreateLaunchConfigurationInstance;
	public static String ProjectImporter_ErrorCreatingLaunchConfiguration;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, because the class only holds static fields.
	 */
	private Messages() {
	}
}
