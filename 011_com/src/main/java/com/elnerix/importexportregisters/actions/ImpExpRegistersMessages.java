/*
 * Holds the localized user-facing strings for the register import and export actions and wizards
 * as public static String fields. The Eclipse NLS class fills these fields once, when the class is
 * first loaded. The static initializer passes the bundle name and this class to
 * NLS.initializeMessages, which matches each field name to a key in the properties bundle and
 * assigns its text. Callers simply read the fields, for example as progress monitor task names or
 * wizard window titles.
 */
package com.elnerix.importexportregisters.actions;

import org.eclipse.osgi.util.NLS;

public class ImpExpRegistersMessages extends NLS {
	/**
	 * Fully qualified base name of the properties bundle, which NLS resolves to a properties file
	 * in this package, so moving or renaming that file means changing this string as well.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.importexportregisters.actions.ImpExpRegistersMessages"; //$NON-NLS-1$
	public static String RegistersImporter_1;
	public static String RegistersImporter_10;
	public static String RegistersImporter_11;
	public static String RegistersImporter_12;
	public static String RegistersImporter_13;
	public static String RegistersImporter_14;
	public static String RegistersImporter_15;
	public static String RegistersImporter_2;
	public static String RegistersImporter_3;
	/**
	 * Field names must stay identical to the bundle keys, since NLS binds by name; a field whose
	 * key is absent gets a placeholder text instead of a real message.
	 */
	public static String Importer_VerifyFailed_diffValues;
	public static String Importer_VerifyFailed_InvalidNewValue;
	public static String RegistersImporter_5;
	public static String RegistersImporter_7;
	public static String RegistersImporter_8;
	public static String RegistersImporter_9;
	public static String WizardImportExportRegisters_0;
	public static String WizardImportExportRegisters_1;
	public static String WizardImportExportRegisters_2;
	public static String WizardImportExportRegisters_4;
	public static String WizardImportExportRegisters_6;
	public static String WizardImportExportRegisters_8;
	public static String WizardImportExportRegisters_9;
	public static String WizardImportExportRegisters_10;
	public static String WizardImportExportRegisters_11;
	public static String WizardImportExportRegisters_12;
	public static String WizardImportExportRegisters_17;
	public static String WizardImportExportRegisters_18;
	public static String WizardImportExportRegisters_19;
	public static String WizardImportExportRegisters_23;
	public static String WizardImportExportRegisters_24;
	public static String WizardImportExportRegisters_25;
	public static String WizardImportExportRegisters_26;
	public static String WizardImportExportRegisters_27;
	public static String WizardImportExportRegisters_29;
	public static String WizardImportExportRegisters_30;
	/**
	 * The Wizard_ fields carry titles and page messages for the import and export wizards, such as
	 * the export frame title set in WizardExportRegisters.init.
	 */
	public static String Wizard_ImportFrameTitle;
	public static String Wizard_ImportPageTitle;
	public static String Wizard_ImportPageMsgDefault;
	public static String Wizard_ImportPageMsgInitialHint;
	public static String Wizard_ImportPageMsgNeedAtLeastOneRegSelected;
	public static String Wizard_ImportPageMsgNothingToReallyImport;
	public static String Wizard_ImportPageMsgNonExistentFile;
	public static String Wizard_ImportPageMsgImportFailed;
	public static String Wizard_ImportPageMsgFileProcessingFailed;
	public static String Wizard_ImportPageMsgImportCanceledByUser;
	public static String Wizard_ImportConsoleTitle;
	public static String Wizard_ExportFrameTitle;
	public static String Wizard_ExportPageTitle;
	public static String Wizard_ExportPageMsgDefault;
	public static String Wizard_ExportPageMsgExportCanceledByUser;
	public static String Wizard_ExportPageMsgNeedAtLeastOneRegSelected;
	public static String Wizard_ExportPageMsgExportFailed;
	public static String WizardExportRegistersPage_CreateFolderDialogTitle;
	public static String WizardExportRegistersPage_CreateFolderMessage;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ImpExpRegistersMessages.class);
	}

	/**
	 * Private so the class is never instantiated; only its static fields are used.
	 */
	private ImpExpRegistersMessages() {
	}
}
