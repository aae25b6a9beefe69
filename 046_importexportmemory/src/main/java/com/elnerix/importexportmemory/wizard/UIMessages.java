/*
 * Holds the wizard's localized UI strings as public static fields that are filled in once, when
 * the class is first loaded. The static initializer passes this class and the bundle base name to
 * the Eclipse NLS loader. The loader matches each field name to a key in the properties bundle and
 * assigns the localized text. Other wizard code, such as WizardMessages, reads these fields
 * directly.
 */
package com.elnerix.importexportmemory.wizard;

import org.eclipse.osgi.util.NLS;

public class UIMessages extends NLS {
	/**
	 * Base name of the properties bundle, in dotted form; NLS resolves it to a properties file on
	 * the classpath, trying locale-suffixed variants before the base file.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.importexportmemory.wizard.UImessages"; //$NON-NLS-1$
	/**
	 * NLS fills each public static String field from the bundle key with the same name, so
	 * renaming a field without renaming its key leaves the field holding an NLS missing-message
	 * text.
	 */
	public static String CommonUI_ErrInvalidAddressSize;
	public static String CommonUI_ErrInvalidMemorySpace;
	public static String CommonUI_WarningUnsuportedAccessSize;
	public static String CommonUI_WarningMisalignedAddress;
	
	public static String ExportMemoryPage_FileTypeLabel;
	public static String ExportMemoryPage_OutputTypeLabel;
	public static String ExportMemoryPage_ErrInvalidFileType;
	public static String ExportMemoryPage_ErrInvalidPath;
	public static String ExportMemoryPage_BrowseButton;
	public static String ExportMemoryPage_ExtensionFilter;
	public static String ExportMemoryPage_WarningFileExists;

	public static String ImportMemoryPage_ErrInvalidFilePath;

	public static String ImportMemoryPage_FileTypeLabel;
	public static String ImportMemoryPage_ErrInvalidFileType;
	public static String ImportMemoryPage_VerifyOptions;
	public static String ImportMemoryPage_Browse;
	public static String ImportMemoryPage_InputFileLabel;
	public static String ImportMemoryPage_ExtensionFilter;

	public static String FillMemoryPage_FillPatternLabel;
	public static String FillMemoryPage_ErrNoDataPattern;
	public static String FillMemoryPage_ErrPatternTooLong;
	public static String FillMemoryPage_VerifyCheck;

	public static String WizardMessages_WarningUnavailableTarget;
	
	public static String TaskTypePage_ExportToFileOption;
	public static String TaskTypePage_ImportFromFileOption;
	public static String TaskTypePage_FillMemoryOption;
	public static String TaskTypePage_TaskTypeGroup;

	public static String WizzardUI_AccessSizeLabel;
	public static String WizzardUI_ErrInvalidAddress;
	public static String WizzardUI_ElementsNumberLabel;
	public static String WizzardUI_ExpressionLabel;
	public static String WizzardUI_ErrInvalidExpression;
	public static String WizzardUI_WarningDecimalAddress;
	public static String WizzardUI_AddressGroup;
	public static String WizzardUI_MemorySpaceGroup;
	public static String WizzardUI_OffsetLabel;
	public static String WizzardUI_ErrInvalidAddress2;
	public static String WizzardUI_ErrInvalidMemorySpace;
	public static String WizzardUI_ErrZeroElementsNumber;
	public static String WizzardUI_ErrZeroElementsValue;

	public static String MemoryTasksWizard_WindowTitle;
	public static String MemoryTasksWizard_TaskTypePageName;
	public static String MemoryTasksWizard_ImportFromFilePage;
	public static String MemoryTasksWizard_ExportToFilePage;
	public static String MemoryTasksWizard_FillMemoryPage;
	
	public static String IEM_History_Action_Tool_Tip_Execute;
	public static String IEM_History_Action_Tool_Tip_Executed_None;
	public static String IEM_History_Action_Open_Title;
	public static String IEM_History_Empty_Title;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, UIMessages.class);
	}

	/**
	 * The private constructor keeps callers from creating instances, since every value lives in
	 * static fields.
	 */
	private UIMessages() {
	}
}
