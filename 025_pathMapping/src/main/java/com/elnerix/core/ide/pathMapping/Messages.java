/*
 * Holds the plug-in's translatable texts as static String fields. NLS fills them when the class
 * loads, from the messages bundle in this package, matching each field name to a property key.
 */
package com.elnerix.core.ide.pathMapping;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the path mapping plug-in (messages.properties beside it).
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.pathMapping.messages"; //$NON-NLS-1$

	/**
	 * Each field name must equal a key in the properties file, because NLS sets a field from the
	 * key of the same name; renaming a field without renaming its key loses its text.
	 */
	public static String Optimizer_CalculatingFileGroups;
	public static String Optimizer_CalculatingFilesNotFound;
	public static String Optimizer_FileNotMapped;
	public static String Optimizer_LoadingBinaryContent;
	public static String Optimizer_OptimizingPathMappings;
	public static String PathMappingResolutionGroup_Add;
	public static String PathMappingResolutionGroup_All;
	public static String PathMappingResolutionGroup_AutoCorrect;
	public static String PathMappingResolutionGroup_CompilationPath;
	public static String PathMappingResolutionGroup_ConfigurePathMappings;
	public static String PathMappingResolutionGroup_Down;
	public static String PathMappingResolutionGroup_Edit;
	public static String PathMappingResolutionGroup_LaunchConfiguration;
	public static String PathMappingResolutionGroup_LoadingBinary;
	public static String PathMappingResolutionGroup_LocalPath;
	public static String PathMappingResolutionGroup_Remove;
	public static String PathMappingResolutionGroup_RestoreDefaults;
	public static String PathMappingResolutionGroup_SetSelection;
	public static String PathMappingResolutionGroup_Up;
	public static String PathMappingResolutionGroup_refreshUI;
	public static String MapEntryDialog_Title;
	public static String LaunchConfigurationSynchronizationDialog_Title;
	public static String LaunchConfigurationSynchronizationDialog_Message;

	static {
		// Runs once, before any field is first read, so callers always see the loaded texts.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
