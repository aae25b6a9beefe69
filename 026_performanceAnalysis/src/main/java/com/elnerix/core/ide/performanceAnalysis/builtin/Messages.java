/*
 * Holds the localized strings used by the builtin performance configurators, one title and one
 * description each. NLS fills these static fields from the resource bundle when the class first
 * loads, so callers just read the fields.
 */
package com.elnerix.core.ide.performanceAnalysis.builtin;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Bundle base name that NLS resolves to a properties file; each key in it must match a field
	 * name below to be filled.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.core.ide.performanceAnalysis.builtin.messages"; //$NON-NLS-1$

	public static String CDTProjectIndexerConfigurator_Description;

	public static String CDTProjectIndexerConfigurator_Title;

	public static String CDTWorkspaceIndexerConfigurator_Description;

	public static String CDTWorkspaceIndexerConfigurator_Title;

	public static String HyperLinkConfigurator_Description;

	public static String HyperLinkConfigurator_Title;

	public static String TranslationUnitMemberConfigurator_Description;

	public static String TranslationUnitMemberConfigurator_Title;

	public static String RefreshEditorStateConfigurator_Description;

	public static String RefreshEditorStateConfigurator_Title;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
