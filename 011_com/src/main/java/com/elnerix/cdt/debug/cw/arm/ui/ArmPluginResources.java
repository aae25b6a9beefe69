/*
 * Holds the localized text for the ARM debugger pages in public static String fields. The static
 * initializer fills them through NLS from a message bundle named after this class's canonical
 * name. NLS matches each field to the bundle key of the same name, so renaming a field means
 * renaming its key in the bundle too. A field with no matching key gets a missing-message
 * placeholder instead of real text. Other classes read the fields directly, for example
 * ArmExceptions for its labels.
 */
package com.elnerix.cdt.debug.cw.arm.ui;

import org.eclipse.osgi.util.NLS;

public class ArmPluginResources extends NLS {

	/**
	 * These are labels and help texts for the general settings; each help variant sits beside the
	 * label it explains.
	 */
	public static String ArmSettings_Desc_TargetProcessor;
	public static String ArmSettings_Desc_TargetProcessorHelp;
	public static String ArmSettings_Desc_ByteOrdering;
	public static String ArmSettings_Desc_ByteOrderingHelp;
	public static String ArmSettings_Desc_BigEndian;
	public static String ArmSettings_Desc_BigEndian8;
	public static String ArmSettings_Desc_LittleEndian;
    public static String ArmSettings_Desc_BreakpointType;
    public static String ArmSettings_Desc_BreakpointTypeHelp;
    public static String ArmSettings_Desc_BreakpointTypeAutomatic;
	public static String ArmSettings_Desc_VerifyMemoryWrites;
	public static String ArmSettings_Desc_VerifyMemoryWritesHelp;
	public static String ArmSettings_Desc_EnableSemihosting;
	public static String ArmSettings_Desc_EnableSemihostingHelp;
	public static String ArmSettings_Desc_DisplayName;
	public static String ArmSettings_Event_PropertyName;
	/**
	 * These are processor display names.
	 */
	public static String Processor_SFS_ARM_1136_ISS;
	public static String Processor_SFS_ARM_926_ISS;
	public static String Processor_PLDM_MXC92323;
	public static String Processor_PLDM_MXC91312;
	public static String Processor_PLDM_MXC91313;
	public static String Processor_PLDM_MXC91314;
	public static String Processor_MXC92323;
	public static String Processor_MXC91312;
	public static String Processor_MXC91313;
	public static String Processor_MXC91314;
	public static String Processor_SimulatorEmulator_None;
    public static String ArmSettings_Desc_RtosPluginName;
	public static String ArmSettings_Desc_NoRtos;
    public static String ArmSettings_Desc_LinuxRtos;
	

	/**
	 * These file-related entries come from the same bundle as the display text and are filled the
	 * same way.
	 */
	public static String MXC91313_PLDM_INIT_FILE;
	public static String MXC91313_PLDM_INIT_TCL_FILE;
    public static String MXC91313_PLDM_MEM_FILE;
    public static String MXC91313_INIT_FILE;
	public static String MXC91313_INIT_TCL_FILE;
    public static String MXC91313_MEM_FILE;
    public static String MXC91314_PLDM_INIT_FILE;
    public static String MXC91314_PLDM_MEM_FILE;
    public static String MXC91314_INIT_FILE;
    public static String MXC91314_MEM_FILE;
    public static String MXC_OLD_INIT_FILE_PREFIX;
    public static String MXC_INIT_FILE_PREFIX;


	/**
	 * These are the texts for ArmExceptions: its tab name, its group title and one label for each
	 * of its seven check boxes.
	 */
	public static String ArmExceptions_exceptions;
	public static String ArmExceptions_suspend_execution_on_selected_exception_types;
	public static String ArmExceptions_interr;
	public static String ArmExceptions_buserr;
	public static String ArmExceptions_harderr;
	public static String ArmExceptions_staterr;
	public static String ArmExceptions_chkerr;
	public static String ArmExceptions_nocperr;
	public static String ArmExceptions_mmerr;   
	
	/**
	 * These are the texts for ArmInterrupts: its tab name and the captions of its two rows.
	 */
	public static String ArmInterrupts_interrupts;
	public static String ArmInterrupts_mask;
	public static String ArmInterrupts_level;
	
	/**
	 * This is the label that ArmDownloadCustomization returns for the standard download control.
	 */
	public static String ArmDownload_perform_standard_download;
	
    static {
        // initialize resource bundle
        NLS.initializeMessages(ArmPluginResources.class.getCanonicalName(), ArmPluginResources.class);
    }

}
