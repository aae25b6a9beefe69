/*
 * Holds the wizard package's localized strings as static fields, one for each key of the bundle,
 * filled through NLS when the class first loads.
 */
package com.elnerix.core.ide.cwprojectImporter.wizards;

import org.eclipse.osgi.util.NLS;

/**
 * The messages of this package (messages.properties beside it).
 */
public class Messages extends NLS {
	/**
	 * Base name of the properties bundle that NLS looks up, with its locale variants, next to this
	 * class.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.cwprojectImporter.wizards.messages"; //$NON-NLS-1$

	/**
	 * Each field name must equal a key in the bundle; renaming a field without its key leaves the
	 * field without its translated text.
	 */
	public static String AccessPathPage_0;
	/**
	 * Bound in ImporterWizard with two arguments: the file's OS path and the exception message.
	 */
	public static String ImporterWizard_cannotRead;
	/**
	 * Used both as the wizard's window title and as the title of its read-error dialog.
	 */
	public static String ImporterWizard_title;
	/**
	 * Fields are matched to keys by name, so the order in which they are listed here has no
	 * effect.
	 */
	public static String AccessPathPage_1;
	public static String AccessPathPage_10;
	public static String AccessPathPage_11;
	public static String AccessPathPage_2;
	public static String AccessPathPage_3;
	public static String AccessPathPage_8;
	public static String AccessPathPage_9;
	public static String AccessPathPage_FlattenRecursiveAccessPaths;
	public static String FileNotFoundPage_0;
	public static String FileNotFoundPage_1;
	public static String FileNotFoundPage_2;
	public static String FileNotFoundPage_3;
	public static String FileNotFoundPage_4;
	public static String FileNotFoundPage_5;
	public static String GlobalsPage_0;
	public static String GlobalsPage_1;
	public static String GlobalsPage_10;
	public static String GlobalsPage_12;
	public static String GlobalsPage_13;
	public static String GlobalsPage_2;
	public static String GlobalsPage_6;
	public static String GlobalsPage_7;
	public static String GlobalsPage_8;
	public static String GlobalsPage_9;
	public static String MultiEditableTable_0;
	public static String MultiEditableTable_2;
	public static String MultiEditableTable_3;
	public static String MultiEditableTable_4;
	public static String MultiEditableTable_5;
	public static String OptionsPage_1;
	public static String OptionsPage_14;
	public static String OptionsPage_15;
	public static String OptionsPage_16;
	public static String OptionsPage_19;
	public static String OptionsPage_2;
	public static String OptionsPage_20;
	public static String OptionsPage_21;
	public static String OptionsPage_22;
	public static String OptionsPage_23;
	public static String OptionsPage_24;
	public static String OptionsPage_25;
	public static String OptionsPage_26;
	public static String OptionsPage_27;
	public static String OptionsPage_28;
	public static String OptionsPage_29;
	public static String OptionsPage_3;
	public static String OptionsPage_31;
	public static String OptionsPage_32;
	public static String OptionsPage_6;
	public static String OptionsPage_7;
	public static String OptionsPage_AdvancedOptions;
	public static String OptionsPage_ImportSubProjects;
	public static String ProjectNamePage_Description;
	public static String ProjectNamePage_title;
	public static String SingleEditableTable_0;
	public static String SingleEditableTable_1;
	public static String SingleEditableTable_2;
	public static String SingleEditableTable_3;

	static {
		// Runs at class load, so every field is set before any other code can read it.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
