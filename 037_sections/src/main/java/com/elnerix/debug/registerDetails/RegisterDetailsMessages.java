/*
 * Holds the texts of the register details as static string fields. When the class loads, NLS fills
 * each field from the entry in this package's messages.properties whose key equals the field's
 * name.
 */
package com.elnerix.debug.registerDetails;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the register details (messages.properties beside this class).
 */
public class RegisterDetailsMessages extends NLS {
	private static final String BUNDLE_NAME = "com.elnerix.debug.registerDetails.messages"; //$NON-NLS-1$

	public static String BitField_FieldName;
	public static String BitField_Tooltip;
	public static String BitField_DisabledRegister;
	public static String BitField_SideEffectWarning;
	public static String BitField_CannotReadErr;
	public static String BitField_InvalidValue;
	public static String BitField_ValueProposal;
	public static String Description_Err_MustSelectRegister;
	public static String Description_NoDetails;
	public static String Description_BitFieldValues;

	static {
		// Runs once, on first use, so the fields are set before anything reads them.
		NLS.initializeMessages(BUNDLE_NAME, RegisterDetailsMessages.class);
	}

	private RegisterDetailsMessages() {
	}
}
