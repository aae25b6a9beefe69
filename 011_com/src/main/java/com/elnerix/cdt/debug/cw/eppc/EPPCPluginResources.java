/*
 * Loads localized label and tooltip strings for the EPPC exception settings, the download option
 * and the DTB system type importer. When the class initializes, NLS fills each public static
 * String field from the properties bundle named by BUNDLE_NAME, matching field names to keys.
 * Renaming a field therefore also requires renaming its key in the bundle, or the string will not
 * be found.
 */
package com.elnerix.cdt.debug.cw.eppc;

import org.eclipse.osgi.util.NLS;

public class EPPCPluginResources extends NLS {
	/**
	 * Base name of the properties bundle; NLS resolves locale-specific variants of it from this
	 * name.
	 */
	private static final String BUNDLE_NAME = "com.elnerix.cdt.debug.cw.eppc.EPPCPluginResources";

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, EPPCPluginResources.class);
	}

	// ////////////////////////////////////////////////////////////////////////
	// Label and Tooltip strings
	// ////////////////////////////////////////////////////////////////////////

	public static String EPPCExceptions_Name;
	/**
	 * A field whose key is missing from the bundle is not left null; NLS assigns it a placeholder
	 * text that names the missing key.
	 */
	public static String BdmEPPCExceptions_Exception_Handling;
	public static String BdmEPPCExceptions_External;
	public static String BdmEPPCExceptions_Software_Emulation;
	public static String BdmEPPCExceptions_Alignment;
	public static String BdmEPPCExceptions_Program;
	public static String BdmEPPCExceptions_Floating_Point_Unavailable;
	public static String BdmEPPCExceptions_Decrementer;
	public static String BdmEPPCExceptions_System_Call;
	public static String BdmEPPCExceptions_Trace;
	public static String BdmEPPCExceptions_Instruction_TLB_miss;
	public static String BdmEPPCExceptions_Data_TLB_miss;
	public static String BdmEPPCExceptions_Instruction_TLB_error;
	public static String BdmEPPCExceptions_Data_TLB_error;
	public static String BdmEPPCExceptions_Instruction_Breakpoint;
	public static String BdmEPPCExceptions_System_Reset;
	public static String BdmEPPCExceptions_Machine_Check;
	public static String BdmEPPCExceptions_Load_Store_Breakpoint;
	public static String BdmEPPCExceptions_External_Breakpoint;
	public static String BdmEPPCExceptions_Check_Stop;
	public static String BdmEPPCExceptions_Development_Port;
	public static String BdmEPPCExceptions_Pre_Selected_Option;
    
	/**
	 * The Pq3 prefix groups the labels for the PQ3 exception list, kept apart from the Bdm ones.
	 */
	public static String Pq3EPPCExceptions_Exception_Handling;
	public static String Pq3EPPCExceptions_Pre_Selected;
	public static String Pq3EPPCExceptions_Critical_Input;
	public static String Pq3EPPCExceptions_Machine_Check;
	public static String Pq3EPPCExceptions_Data_Storage;
	public static String Pq3EPPCExceptions_Instruction_Storage;
	public static String Pq3EPPCExceptions_External;
	public static String Pq3EPPCExceptions_Alignment;
	public static String Pq3EPPCExceptions_Program;
	public static String Pq3EPPCExceptions_Decrementer;
	public static String Pq3EPPCExceptions_Fixed_Interval_Timer;
	public static String Pq3EPPCExceptions_Watchdog_Timer;
	public static String Pq3EPPCExceptions_Data_TLB_Error;
	public static String Pq3EPPCExceptions_Instruction_TLB_Error;
	public static String Pq3EPPCExceptions_Debug;
    
	public static String Pq3EPPCExceptions_System_Call;
	public static String Pq3EPPCExceptions_Performance_Monitor;
    
	public static String NotSupportedEPPCExceptions_Not_Supported_Message;
    
	/**
	 * Label and tooltip pair for the standard download option.
	 */
	public static String EPPCDownload_perform_standard_download_label;
	public static String EPPCDownload_perform_standard_download_tooltip;
	/**
	 * Description and extension strings used by the DTB system type importer.
	 */
	public static String EPPCSystemTypeImporterDtb_Description;
	public static String EPPCSystemTypeImporterDtb_Extension;
}
