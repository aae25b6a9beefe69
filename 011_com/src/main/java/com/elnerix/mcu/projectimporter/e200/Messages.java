/*
 * Holds the dialog's localized strings: the static block has NLS fill each public static String
 * field from the properties bundle named by BUNDLE_NAME, matching keys to field names, so a
 * renamed field needs a matching bundle key.
 */
package com.elnerix.mcu.projectimporter.e200;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.elnerix.mcu.projectimporter.e200.messages"; //$NON-NLS-1$
	public static String RequiredUserInputData_Dlg_Label_About;
	public static String RequiredUserInputData_Dlg_Msg_Title;
	public static String RequiredUserInputData_Group_Name_LSM_DPM;
	public static String RequiredUserInputData_Label_processor;
	public static String RequiredUserInputData_Multicore;
	public static String RequiredUserInputData_RadioButton_DPM;
	public static String RequiredUserInputData_RadioButton_LSM;
	public static String RequiredUserInputData_SingleCore;
	public static String RequiredUserInputData_WindowTitle;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
