/*
 * Localised strings for the formatters and the file endpoint. When the class is first initialised,
 * NLS fills each public static field from the bundle entry of the same name. Several entries are
 * String.format patterns that take line numbers, unit sizes or the offending text.
 */
package com.elnerix.importexportmemory.formatters;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * The canonical class name serves as the bundle base name, so the properties file is looked up
     * next to this class under the name Messages.
     */
    private static final String BUNDLE_NAME = Messages.class.getCanonicalName(); //$NON-NLS-1$

    public static String FileEndpoint_Err_CouldNotReadWholeFile;
    public static String FileEndpoint_Err_DataFileTooLarge;
    public static String FileEndpoint_Name;
    public static String Formatter_AnnotatedHexName;
    public static String Formatter_Err_InvalidDataSection;
    public static String Formatter_Err_InvalidDecimal;
    public static String Formatter_Err_InvalidHex;
    public static String Formatter_Err_InvalidSRecFormat;
    public static String Formatter_Err_MismatchedAccessSize;
    public static String Formatter_Err_MissingAddress;
    public static String Formatter_Err_ParseErrorAtLine;
    public static String Formatter_Err_UnsuportedAccessSize;
    public static String Formatter_HexName;
    public static String Formatter_RawBinName;
    public static String Formatter_SignedDecimalName;
    public static String Formatter_SREC_Name;
    public static String Formatter_UnsignedDecimalName;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The private constructor keeps anyone from creating an instance; the strings are used only
     * through the static fields.
     */
    private Messages() {
    }
}
