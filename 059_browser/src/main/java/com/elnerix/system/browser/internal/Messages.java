/*
 * Binds each public static String field to the key of the same name in the messages bundle. The
 * static block fills the fields when the class loads. The private constructor prevents instances.
 */
package com.elnerix.system.browser.internal;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the system browser (messages.properties beside this class).
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.elnerix.system.browser.internal.messages"; //$NON-NLS-1$

	public static String DebugAction_Action_Name;
	public static String DebugAction_Action_Description;
	public static String DebugAction_AllFiles;
	public static String DebugAction_ChoseExec;
	public static String DebugAction_Err_Dlg_Title;
	public static String DebugAction_Err_TargetingProcess;
	public static String DebugAction_Err_TargetingThread;
	public static String DebugAction_ExecFiles;
	public static String RefreshAction_Action_Name;
	public static String RefreshAction_Action_Description;
	public static String SystemBrowserView_TasksTab;
	public static String TasksSection_Name;
	public static String TasksSection_ID;

	static {
		// NLS matches keys to field names by reflection, so renaming a field requires renaming its
		// key.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
