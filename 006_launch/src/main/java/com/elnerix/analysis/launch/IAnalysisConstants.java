/*
 * Holds the key names and default values for the analysis plugin's launch configuration
 * attributes, plus a few identifiers that come from outside the plugin. Keys and defaults are
 * paired by name, ATTR_X with X or with a _DEFAULT constant, and a reader passes both to
 * ILaunchConfiguration.getAttribute, as LaunchHook_Delegate does with ATTR_ENABLE_ANALYSIS and
 * ENABLE_ANALYSIS. The Java type of each default fixes which getAttribute overload must be used
 * for its key, because a value stored as one type does not read back through another type's
 * overload. Every member is a compile-time constant, so code that uses them has the values built
 * in and must be recompiled when one changes.
 */
package com.elnerix.analysis.launch;

/**
 * Many places get to read and write the debug launch configuration attributes.  These constants
 * should be used ANYTIME code refers to an attribute name, default value, allowed option, etc.
 */
public interface IAnalysisConstants
{
    // Your plugin ID - This will usually be the same as the PLUGIN_ID portion of your plugin name
    public static final String PLUGIN_ID = "com.elnerix.analysis";

    // Attribute names
    public static final String ATTR_ENABLE_ANALYSIS = PLUGIN_ID + ".ENABLE_ANALYSIS";
    /**
     * Every key below is PLUGIN_ID plus a suffix, e.g. "com.elnerix.analysis.ENABLE_LOGGING".
     * Changing PLUGIN_ID or a suffix changes the key, so values stored under the old key are no
     * longer found.
     */
    public static final String ATTR_ENABLE_LOGGING = PLUGIN_ID + ".ENABLE_LOGGING";
    /**
     * Each key from here on has a default in the block below, and a configuration that never
     * stored the key reads back that default; for this key it is false.
     */
    public static final String ATTR_USER_CONFIG = PLUGIN_ID + ".USER_CONFIG";
    public static final String ATTR_TRACE_ALL = PLUGIN_ID + ".TRACE_ALL";
    public static final String ATTR_TRACE_FUNCTIONS = PLUGIN_ID + ".TRACE_FUNCTIONS";
    public static final String ATTR_AUTO_PERFORMANCE = PLUGIN_ID + ".AUTO_PERFORMANCE";
    public static final String ATTR_BACKUP_ELD = PLUGIN_ID + ".BACKUP_ELD";
    public static final String ATTR_PROGRAM_TRACE = PLUGIN_ID + ".PROGRAM_TRACE";
    public static final String ATTR_INST_MEMORY_ACCESS = PLUGIN_ID + ".INST_MEMORY_ACCESS";
    public static final String ATTR_LOOP1_MODE = PLUGIN_ID + ".LOOP1_MODE";
    public static final String ATTR_CONTINUOUS_TRACE = PLUGIN_ID + ".CONTINUOUS_TRACE";
    public static final String ATTR_DATA_TRACE = PLUGIN_ID + ".DATA_TRACE";
    public static final String ATTR_PCSYNC_TRACE = PLUGIN_ID + ".PCSYNC_TRACE";      //HCS08 DATA TRACE SETTING
    /**
     * Holds an int index rather than a count, so it is read with the int overload of getAttribute.
     */
    public static final String ATTR_VAL_PCSYNC_CYCLES_INDEX = PLUGIN_ID + ".VAL_PCSYNC_CYCLES_INDEX";
    public static final String ATTR_READ_DATA_TRACE = PLUGIN_ID + ".READ_DATA_TRACE";
    public static final String ATTR_WRITE_DATA_TRACE = PLUGIN_ID + ".WRITE_DATA_TRACE";
    public static final String ATTR_PC_2_BYTES = PLUGIN_ID + ".PC_2_BYTES";
    public static final String ATTR_PC_3_BYTES = PLUGIN_ID + ".PC_3_BYTES";
    /**
     * Unlike the boolean flags around it, this key holds an int, and its default is 0.
     */
    public static final String ATTR_CFv1_TRACE_START_STOP_CONDITION = PLUGIN_ID + ".CFv1_TRACE_START_STOP_CONDITION";
    public static final String ATTR_CFv1_STOP_TARGET_AT_BUFFER_FULL = PLUGIN_ID + ".CFv1_STOP_TARGET_AT_BUFFER_FULL";
    public static final String ATTR_HCS08_COLLECT_ALWAYS = PLUGIN_ID + ".HCS08_COLLECT_ALWAYS";
    public static final String ATTR_HCS08_COLLECT_UNTIL_TRIGGER = PLUGIN_ID + ".HCS08_COLLECT_UNTIL_TRIGGER";
    public static final String ATTR_HCS08_COLLECT_FROM_TRIGGER = PLUGIN_ID + ".HCS08_COLLECT_FROM_TRIGGER";
    public static final String ATTR_HCS08_TRIGGER_TYPE = PLUGIN_ID + ".HCS08_TRIGGER_TYPE";
    public static final String ATTR_HCS08_TRIGGER_DATA_COMPARE = PLUGIN_ID + ".HCS08_TRIGGER_DATA_COMPARE";
    public static final String ATTR_HCS08_STOP_ON_TRIGGER = PLUGIN_ID + ".HCS08_STOP_ON_TRIGGER";
    public static final String ATTR_HCS08_STOP_ON_BUFFER_FULL = PLUGIN_ID + ".HCS08_STOP_ON_BUFFER_FULL";
    public static final String ATTR_EXPERT_SETTINGS = PLUGIN_ID + ".EXPERT_SETTINGS";

    //TAG
    public static final String ATTR_VAL_DBGCT = PLUGIN_ID + ".VAL_DBGCT";
    /**
     * These register keys and the CFv1 ones after them all hold int values, and each of their
     * defaults is 0.
     */
    public static final String ATTR_VAL_DBGCA = PLUGIN_ID + ".VAL_DBGCA";
    public static final String ATTR_VAL_DBGCB = PLUGIN_ID + ".VAL_DBGCB";
    public static final String ATTR_VAL_DBGCC = PLUGIN_ID + ".VAL_DBGCC";
    public static final String ATTR_VAL_DBGCAX = PLUGIN_ID + ".VAL_DBGCAX";
    public static final String ATTR_VAL_DBGCBX = PLUGIN_ID + ".VAL_DBGCBX";
    public static final String ATTR_VAL_DBGCCX = PLUGIN_ID + ".VAL_DBGCCX";
    public static final String ATTR_VAL_PBR0 = PLUGIN_ID + ".VAL_PBR0";
    public static final String ATTR_VAL_PBR1 = PLUGIN_ID + ".VAL_PBR1";
    public static final String ATTR_VAL_PBR2 = PLUGIN_ID + ".VAL_PBR2";
    public static final String ATTR_VAL_PBR3 = PLUGIN_ID + ".VAL_PBR3";
    public static final String ATTR_VAL_PBMR = PLUGIN_ID + ".VAL_PBMR";
    public static final String ATTR_VAL_ABxR = PLUGIN_ID + ".VAL_ABxR";
    public static final String ATTR_VAL_AATR = PLUGIN_ID + ".VAL_AATR";
    public static final String ATTR_VAL_DBR = PLUGIN_ID + ".VAL_DBR";
    public static final String ATTR_VAL_DBMR = PLUGIN_ID + ".VAL_DBMR";
    public static final String ATTR_VAL_XCSR = PLUGIN_ID + ".VAL_XCSR";
    
    //CFv1, advanced settings
    public static final String ATTR_VAL_TDR = PLUGIN_ID + ".VAL_TDR";
    public static final String ATTR_VAL_CSR = PLUGIN_ID + ".VAL_CSR";
    public static final String ATTR_VAL_CSR2 = PLUGIN_ID + ".VAL_CSR2";

    public static final String ATTR_EXCLUDE_INTERNAL_LIBS = PLUGIN_ID + ".EXCLUDE_INTERNAL_LIBS";
    public static final String ATTR_JTAG = PLUGIN_ID + ".JTAG";
    public static final String ATTR_HSST = PLUGIN_ID + ".HSST";
    public static final String ATTR_HEAT = PLUGIN_ID + ".HEAT";
    public static final String ATTR_CUSTOM = PLUGIN_ID + ".CUSTOM";
    public static final String ATTR_SEPARATE_INTERRUPTS = PLUGIN_ID + ".SEPARATE_INTERRUPTS";
    /**
     * GenericConfigurationTabContents.performApply writes false to this key and to
     * ATTR_ENABLE_ANALYSIS, which overrides the true value in SET_TGT_SETTING_ON_RUN_DEFAULT.
     */
    public static final String ATTR_SET_TGT_SETTING_ON_RUN = PLUGIN_ID + ".SET_TGT_SETTING_ON_RUN";
    public static final String ATTR_SET_TGT_ONLY_ON_FIRST_RUN = PLUGIN_ID + ".SET_TGT_ONLY_ON_FIRST_RUN";
    public static final String ATTR_DATASOURCE_FULLPATH = PLUGIN_ID + ".DATASOURCE_FULLPATH";
    public static final String ATTR_OVERWRITE= PLUGIN_ID + ".OVERWRITE";
    public static final String ATTR_OVERWRITE_DATAFILE_PATH = PLUGIN_ID + ".OVERWRITE_DATAFILE_PATH";
    /**
     * Written as a full literal and not built from PLUGIN_ID, and its suffix does not match the
     * constant's name, so changing PLUGIN_ID leaves this key as it is; its default is
     * ATTR_START_MEASUREMENT_DEFAULT.
     */
    public static final String ATTR_START_MEASUREMENT = "com.elnerix.analysis.COLLECT_DATA_ON_EXEC";
    public static final String ATTR_START_MEASUREMENT_ON_FIRST_RUN = PLUGIN_ID + ".START_MEASUREMENT_ON_FIRST_RUN";
    
    /**
     * String identifiers under a separate prefix: they are not built from PLUGIN_ID and have no
     * defaults here.
     */
    public static final String LAUNCH_DOWNLOAD = "com.elnerix.cdt.launch.cw.download";
    public static final String LAUNCH_ATTACH = "com.elnerix.cdt.launch.cw.attach";
    public static final String LAUNCH_CONNECT = "com.elnerix.cdt.launch.cw.connect";
    
    /**
     * Full key of an attribute that belongs to another plugin, spaces included;
     * LaunchUtils.getSimType reads it as a String and trims the result.
     */
    public static final String LAUNCH_SIM_TYPE_ATTR = "com.elnerix.cdt.debug.cw.CW_SHADOWED_PREF.Embedded Initialization.simulator";

    /**
     * The default for ATTR_DATASOURCE_FULLPATH; it is a String, so that key is read with the
     * String overload.
     */
    public static final String DATASOURCE_FULLPATH_DEFAULT = "";

    // Attribute default values
    public static final boolean ENABLE_ANALYSIS = false;
    /**
     * ENABLE_ANALYSIS above is the default LaunchHook_Delegate passes with ATTR_ENABLE_ANALYSIS,
     * so a configuration that never stored that key gives a new datasource with trace disabled.
     */
    public static final boolean ENABLE_LOGGING = false;
    public static final boolean USER_CONFIG = false;
    public static final boolean TRACE_ALL = true;
    public static final boolean TRACE_FUNCTIONS = false;
    public static final boolean BACKUP_ELD = true;
    public static final boolean AUTO_PERFORMANCE = true;
    public static final boolean PROGRAM_TRACE = true;
    public static final boolean INST_MEMORY_ACCESS = true;
    public static final boolean LOOP1_MODE = false;
    public static final boolean CONTINUOUS_TRACE = false;
    public static final boolean DATA_TRACE = false;
    public static final boolean EXPERT_SETTINGS = false;
    public static final boolean PCSYNC_TRACE = false;
    public static final boolean READ_DATA_TRACE = false;
    public static final boolean WRITE_DATA_TRACE = false;

    /**
     * The two PC width keys are separate booleans, and by default the three-byte one is on while
     * the two-byte one is off.
     */
    public static final boolean PC_2_BYTES = false;
    public static final boolean PC_3_BYTES = true;

    public static final int CFv1_TRACE_START_STOP_CONDITION = 0;

    /**
     * The three HCS08 collect keys are separate booleans, and by default only collect-always is
     * on.
     */
    public static final boolean HCS08_COLLECT_ALWAYS = true;
    public static final boolean HCS08_COLLECT_UNTIL_TRIGGER = false;
    public static final boolean HCS08_COLLECT_FROM_TRIGGER = false;
    public static final boolean HCS08_STOP_ON_TRIGGER = true;
    public static final boolean HCS08_STOP_ON_BUFFER_FULL = true;

    public static final int HCS08_TRIGGER_TYPE = 0;
    /**
     * Kept as text, so reading this key with an int default would not match the stored String.
     */
    public static final String HCS08_TRIGGER_DATA_COMPARE = "0xFFFFFFFF";

    public static final boolean CFv1_STOP_TARGET_AT_BUFFER_FULL = false;
    public static final boolean EXCLUDE_INTERNAL_LIBS = false;
    public static final boolean SEPARATE_INTERRUPTS = false;
    /**
     * JTAG, HSST, HEAT and CUSTOM are separate booleans, and by default only JTAG is on.
     */
    public static final boolean JTAG = true;
    public static final boolean HSST = false;
    public static final boolean HEAT = false;
    public static final boolean CUSTOM = false;

    public static final int VAL_PCSYNC_CYCLES_INDEX = 0; //Initially, cycles index = 0 (1 cycle period)
    /**
     * All register defaults from here down are 0, so an untouched configuration reads every
     * register key as 0.
     */
    public static final int VAL_DBGCT = 0;
    public static final int VAL_DBGCA = 0;
    public static final int VAL_DBGCB = 0;
    public static final int VAL_DBGCC = 0;
    public static final int VAL_DBGCAX = 0;
    public static final int VAL_DBGCBX = 0;
    public static final int VAL_DBGCCX = 0; 

    public static final int VAL_PBR0 = 0;
    public static final int VAL_PBR1 = 0;
    public static final int VAL_PBR2 = 0;
    public static final int VAL_PBR3 = 0;

    public static final int VAL_PBMR = 0;
    public static final int VAL_ABxR = 0; //TRIGGER ADDRESSES
    public static final int VAL_AATR = 0;

    public static final int VAL_DBR = 0; //TRIGGER DATA
    public static final int VAL_DBMR = 0;

    public static final int VAL_XCSR = 0; //Trigger register

    public static final int VAL_TDR = 0;
    public static final int VAL_CSR = 0;
    public static final int VAL_CSR2 = 0;

    /**
     * From here on each default has a _DEFAULT name and does not share its key's name; this one
     * pairs with ATTR_SET_TGT_SETTING_ON_RUN.
     */
    public static final boolean SET_TGT_SETTING_ON_RUN_DEFAULT = true;
    
    /**
     * Pairs with ATTR_SET_TGT_ONLY_ON_FIRST_RUN.
     */
    public static final boolean SET_TGT_ONLY_ON_FIRST_RUN_DEFAULT = true;
    
    /**
     * Pairs with ATTR_OVERWRITE.
     */
    public static final boolean OVERWRITE_DEFAULT = true;
    
    /**
     * Despite its ATTR_ prefix this is a default value, not a key, and it pairs with
     * ATTR_START_MEASUREMENT.
     */
    public static final boolean ATTR_START_MEASUREMENT_DEFAULT = true;
    
    /**
     * Also a default value, paired with ATTR_START_MEASUREMENT_ON_FIRST_RUN.
     */
    public static final boolean ATTR_START_MEASUREMENT_ON_FIRST_RUN_DEFAULT = true;

}
